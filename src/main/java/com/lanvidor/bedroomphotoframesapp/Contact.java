package com.lanvidor.bedroomphotoframesapp;

/**
 * One saved image: the date it was saved on and its PNG bytes.
 */
public class Contact {
    private String date;
    private byte[] image;

    public Contact(String date, byte[] image) {
        this.date = date;
        this.image = image;
    }

    public String getDate() {
        return date;
    }

    public byte[] getImage() {
        return image;
    }
}
