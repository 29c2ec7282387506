/*
 * Builds the gallery screen once, in onCreate. It loads all saved rows from DatabaseHandler and
 * adds one inflated item per row to a LinearLayout, showing the decoded image and its date.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows every image the editor has saved, from the database, each with its date.
 */
public class MyGallery extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_gallery);
        LinearLayout gallery = (LinearLayout) findViewById(R.id.gallery);
        for (Contact contact : new DatabaseHandler(this).getAllContacts()) {
            // Inflating against gallery with attachToRoot false gives the item gallery's layout
            // params without adding it, and addView below adds it once.
            View item = LayoutInflater.from(this).inflate(R.layout.horizontal_menu, gallery, false);
            byte[] image = contact.getImage();
            ((ImageView) item.findViewById(R.id.imageview)).setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            ((TextView) item.findViewById(R.id.txtview)).setText(contact.getDate());
            gallery.addView(item);
        }
    }
}
