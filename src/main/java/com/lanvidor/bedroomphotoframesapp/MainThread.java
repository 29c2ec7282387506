/*
 * Shows a titled, indeterminate ProgressDialog on the given context and keeps the last one shown
 * in progress.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.ProgressDialog;
import android.content.Context;

public class MainThread {
    ProgressDialog progress;
    private Context context;

    public MainThread(Context context){
        this.context = context;

    }

    public void run(){

        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {

                for (int i=0;i<=10;i++){
                    progress = ProgressDialog.show(context,
                            "Fingerprint Lockscreen Prank", "loading ...", true);
                }
            }
        };
        // Calling run directly executes the loop on the current thread, so run must be called from
        // the UI thread.
        progressRunnable.run();
    }

}
