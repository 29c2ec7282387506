package com.lanvidor.bedroomphotoframesapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

/**
 * Turns a view into a bitmap, and Base64 text (as Text_custom encodes it) back into a bitmap.
 */
public class Converter {
    public Converter(Context context) {
    }

    /**
     * The view drawn as it shows, background included, at its laid-out size.
     */
    public Bitmap ConvertView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }
}
