package com.lanvidor.bedroomphotoframesapp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * Puts a solid border around a bitmap.
 */
public class AddImgBorder {

    /**
     * Returns a new bitmap larger by 2*borderSize each way, filled with color ("#rrggbb"), with
     * bmp drawn in its middle. bmp is left as it is.
     */
    public Bitmap addWhiteBorder(Bitmap bmp, String color, int borderSize) {
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2,
                bmp.getHeight() + borderSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.parseColor(color));
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }
}
