package com.lanvidor.bedroomphotoframesapp;

/**
 * One menu row item: its thumbnail drawable and its label, which is also the key the click
 * handlers dispatch on.
 */
public class Data {
    public int imageId;
    public String txt;

    public Data(int imageId, String txt) {
        this.imageId = imageId;
        this.txt = txt;
    }
}
