/*
 * Holds a public int value; the constructor ignores its SeekBar argument.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.widget.SeekBar;

public class SBar {
    public int value;

    public SBar(SeekBar sk){
    }
}
