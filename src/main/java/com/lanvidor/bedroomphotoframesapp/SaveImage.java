package com.lanvidor.bedroomphotoframesapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the edited image into the app's pictures folder, on external storage when it is mounted
 * and in internal storage when not, and merges the image layers.
 */
public class SaveImage {
    private Boolean isSDPresent;
    private Context context;

    public SaveImage(Boolean isSDPresent, Context context) {
        this.isSDPresent = isSDPresent;
        this.context = context;
    }

    /**
     * Writes bitmap as a PNG named from name (the same name rewrites the same file) and returns
     * that file's Uri as a string.
     */
    public String SaveImage(Bitmap bitmap, String name) {
        File dir = isSDPresent ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file).toString();
    }

    /**
     * Draws the layers, bottom first, at 0,0 onto one new bitmap the size of the first.
     */
    public Bitmap mergeMultiImage(Bitmap[] layers) {
        Bitmap merged = Bitmap.createBitmap(layers[0].getWidth(), layers[0].getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(merged);
        for (Bitmap layer : layers) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
        return merged;
    }
}
