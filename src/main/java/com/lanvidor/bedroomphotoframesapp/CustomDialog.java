/*
 * Holds a context and, on each customDialog call, builds and shows a new AlertDialog with fixed
 * help text.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The editor's help: how to use it, in a dialog with a button to close it.
 */
public class CustomDialog {
    private Context context;

    public CustomDialog(Context context) {
        this.context = context;
    }

    public void customDialog() {
        // Every call builds a new dialog, and the OK button has no listener, so tapping it only
        // dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle("How to use")
                .setMessage("Pick an item in the bottom menu: Frames, Effects, Text, BgColor, Bground, Pip, "
                        + "SBorder, MBorder or Mirror, then one of its choices. Drag, pinch and turn the photo "
                        + "to place it.\n\nSave keeps the result. Share sends it, Gallery shows your saved "
                        + "images, Close goes back to choose another photo.")
                .setPositiveButton("OK", null)
                .show();
    }
}
