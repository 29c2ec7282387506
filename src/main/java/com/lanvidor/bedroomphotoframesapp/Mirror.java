/*
 * Builds a reflected version of a bitmap, with a vertically flipped copy stacked above the
 * original, and lets the user drag on the view to change how much the two overlap. The constructor
 * shows a first mirror with overlap 20 and registers itself as the view's touch listener. Each
 * move rebuilds from originalImage, and getMirror returns the bitmap last stored.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Mirror implements View.OnTouchListener
{
    private Context con;

    private ImageView view;
    private Bitmap originalImage;
    private Bitmap mirrorImage;
    private int maxy;
    private int height;
    private int width;
    private int y = 10;

    public Mirror(Context c, ImageView v, Bitmap img)
    {
        con = c;
        view = v;
        originalImage = img;
        width = originalImage.getWidth();
        height = originalImage.getHeight();
        view.setOnTouchListener(this);
        mirrorImage = MirrorImage(originalImage, 20);
        view.setImageBitmap(mirrorImage);
    }


    /**
     * Uses the width and height fields rather than the argument's own size, so the bitmap passed
     * must match them, and mirrorLen must lie in 0 to height-1 for the crop to keep any rows.
     * Example with height 400 and mirrorLen 20: the canvas is 760 rows tall, the original fills
     * rows 360 to 759, and the 380-row flip covers rows 0 to 379, hiding the original's top 20
     * rows.
     */
    public Bitmap MirrorImage(Bitmap originalImage, int mirrorLen){

        Matrix matrix = new Matrix();
        // vertical flip
        matrix.preScale(1.0f, -1.0f);
        Bitmap flipImage = Bitmap.createBitmap(originalImage, 0, 0, width, height, matrix, true);

        // new bitmap twice the original height, minus twice the mirror length
        Bitmap bitmapWithMirror = Bitmap.createBitmap(width, height + height - (mirrorLen * 2), Bitmap.Config.ARGB_8888);

        // draw the original below and the cropped flipped copy on top
        Canvas canvas = new Canvas(bitmapWithMirror);
        Bitmap croppedFlip = Bitmap.createBitmap(flipImage, 0, 0, width, height - mirrorLen);
        canvas.drawBitmap(originalImage, 0, height - (mirrorLen * 2), null);
        canvas.drawBitmap(croppedFlip, 0, 0, null);

        return bitmapWithMirror;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        view = (ImageView)v;
        y = Math.max(0, Math.min((int) event.getY(), height - 1));
        // y is kept within the image's rows, the range MirrorImage takes. A whole mirror is built
        // on every event just to read its height, which is 2*height - 2*y.
        Bitmap mirror = MirrorImage(originalImage, y);
        int mirrorHeight = mirror.getHeight();
        int action = event.getAction();


        switch (action) {

            case MotionEvent.ACTION_MOVE :
                // mirrorHeight equals 2*height - 2*y, so this branch accepts any y of at least 100
                // and records it in maxy. Shallower moves redraw with the last accepted maxy,
                // which is 0 until a move has been accepted.
                if (mirrorHeight <= (height * 2) - 200) {
                    maxy = y;
                    view.setImageBitmap(MirrorImage(originalImage, y));
                    mirrorImage = MirrorImage(originalImage, y);
                } else {
                    view.setImageBitmap(MirrorImage(originalImage, maxy));
                    mirrorImage = MirrorImage(originalImage, maxy);
                    Toast.makeText(con, "Exceeded", Toast.LENGTH_SHORT).show();
                }
                break;
            case MotionEvent.ACTION_UP : Toast.makeText(con, String.valueOf(mirrorHeight), Toast.LENGTH_SHORT).show();
                break;
        }

        return true;
    }

    public Bitmap getMirror() {
        return mirrorImage;
    }
}
