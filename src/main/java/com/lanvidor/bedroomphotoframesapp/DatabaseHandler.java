/*
 * SQLite store of saved images. Each addContacts call inserts one row of date text and image
 * bytes, and getAllContacts reads every row back into Contact objects for MyGallery. Each method
 * opens the database itself and closes it before returning.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each saved image, with its date, for MyGallery.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "imagesManager";
    private static final String TABLE_IMAGES = "images";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because id is INTEGER PRIMARY KEY it stands for the rowid, so inserts that leave it out
        // get a fresh, growing number, which getAllContacts sorts on.
        db.execSQL("CREATE TABLE " + TABLE_IMAGES + " (id INTEGER PRIMARY KEY, date TEXT, image BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addContacts(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("date", contact.getDate());
        values.put("image", contact.getImage());
        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_IMAGES, null, values);
        db.close();
    }

    /** Every saved image, oldest first. */
    public List<Contact> getAllContacts() {
        List<Contact> contacts = new ArrayList<Contact>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_IMAGES, new String[]{"date", "image"}, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            contacts.add(new Contact(cursor.getString(0), cursor.getBlob(1)));
        }
        cursor.close();
        db.close();
        // With no saved rows the list is empty, not null.
        return contacts;
    }
}
