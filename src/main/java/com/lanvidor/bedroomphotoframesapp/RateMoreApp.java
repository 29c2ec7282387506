/*
 * Opens store pages from the given context: rateApp opens this app's listing and MoreApps opens a
 * fixed developer page. Each first tries a market: URI; when no activity handles it, startActivity
 * throws ActivityNotFoundException and the same page is opened as an https URL instead.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RateMoreApp {

    private Context con;

    public RateMoreApp(Context c){
        this.con = c;
    }

    public void rateApp()
    {
        try
        {
            // getPackageName supplies the id, so the link follows whatever package the app is
            // built as.
            Intent goMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + con.getPackageName()));
            con.startActivity(goMarket);
        }   catch (ActivityNotFoundException e)
        {
            Intent goMarket = new Intent( Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + con.getPackageName()));
            con.startActivity(goMarket);
        }
    }

    public void MoreApps(){
        try {
            Intent goMarket = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://developer?id=sampledeveloper"));
            con.startActivity(goMarket);
        } catch (ActivityNotFoundException e) {
            Intent goMarket = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id=sampledeveloper"));
            con.startActivity(goMarket);
        }
    }
}
