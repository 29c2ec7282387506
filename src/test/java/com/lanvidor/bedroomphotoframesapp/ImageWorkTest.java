/*
 * Robolectric tests of the editor's image work: effects, the Pip blur, borders, saving and
 * two-finger gestures. They also check ImageFilters clamping and List_data's fallback directly.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ImageWorkTest {
    private SetFrame editor;
    private RecyclerView menu, sub;
    private ImageView photo;

    @Before
    public void open() throws Exception {
        editor = Ui.openEditor();
        menu = editor.findViewById(R.id.horizontal_recycler_view);
        sub = editor.findViewById(R.id.horizontal_recycler_view1);
        photo = editor.findViewById(R.id.photo);
    }

    @Test
    public void effectRunsBehindAProgressDialogAndShowsItsResult() {
        // Running AsyncTask work inline and then idling the main looper lets the effect finish and
        // post its result before the assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Ui.tap(menu, "Effects");
        Ui.tap(sub, "e19");
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap inverted = Ui.shown(photo);
        // Invert turns the photo's (200, 100, 50) at this point into (55, 155, 205) and a white
        // corner into black. The progress dialog must be closed by then.
        assertEquals(Color.rgb(55, 155, 205), inverted.getPixel(155, 155));
        assertEquals(Color.BLACK, inverted.getPixel(2, 2));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pipPutsTheBlurredPhotoBehindAndTheSeekBarChangesTheBlur() {
        Ui.tap(menu, "Pip");
        SeekBar bar = editor.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(10, bar.getProgress());
        Bitmap light = background();
        // The black band ends a third of the way across: a blur mixes it with the photo there.
        int edge = light.getWidth() / 3, mid = light.getHeight() / 2;
        int red = Color.red(light.getPixel(edge, mid));
        assertTrue(red > 0 && red < 200);
        // At progress 10 the blur does not reach 15 pixels past the band, so the photo colour
        // stays; at 50 it does.
        assertEquals(Ui.PHOTO, light.getPixel(edge + 15, mid));

        bar.setProgress(50);
        assertNotEquals(Ui.PHOTO, background().getPixel(edge + 15, mid));
    }

    @Test
    public void singleBorderTakesTheColourTappedLast() {
        Ui.tap(menu, "SBorder");
        Ui.tap(sub, "c5");
        Ui.tap(sub, "c9");
        Bitmap bordered = Ui.shown(photo);
        // A second tap replaces the border instead of adding one. It stays 10 pixels on each side
        // of the 310-wide photo: green at (2, 2), the photo's white inside.
        assertEquals(330, bordered.getWidth());
        assertEquals(Color.GREEN, bordered.getPixel(2, 2));
        assertEquals(Color.WHITE, bordered.getPixel(12, 12));
    }

    @Test
    public void multiBorderWrapsEachColourAroundTheLast() {
        Ui.tap(menu, "MBorder");
        Ui.tap(sub, "c5");
        Ui.tap(sub, "c9");
        Bitmap bordered = Ui.shown(photo);
        // Here each tap adds a ring, red first and then green outside it: 310 + 2 * 2 * 10 = 350.
        assertEquals(350, bordered.getWidth());
        assertEquals(Color.GREEN, bordered.getPixel(2, 2));
        assertEquals(Color.RED, bordered.getPixel(12, 12));
    }

    @Test
    public void saveDrawsTheMovedPhotoOverTheBackground() {
        Ui.touch(photo, MotionEvent.ACTION_DOWN, 10, 10);
        // Dragging the photo a full width right leaves the centre of the saved image showing only
        // the blue background.
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 10 + photo.getWidth(), 10);
        editor.findViewById(R.id.save).performClick();
        Bitmap saved = Ui.shown((ImageView) editor.findViewById(R.id.displayPhoto));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void twoFingersZoomAndTurnThePhoto() {
        float[] m = new float[9];
        photo.getImageMatrix().getValues(m);
        float fitted = m[Matrix.MSCALE_X];
        Ui.touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
        // The second finger goes down at (140, 100), so the fingers start 40 apart at an angle of
        // 180 degrees.
        fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 100);
        // Moving it to (100, 180) puts the fingers 80 apart at -90 degrees. The photo scales by 80
        // / 40 = 2 and turns by -90 - 180 = -270, which is the same as 90.
        fingers(MotionEvent.ACTION_MOVE, 100, 180);
        photo.getImageMatrix().getValues(m);
        assertEquals(2 * fitted, Math.hypot(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y]), 0.001);
        assertEquals(90, Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])), 0.01);
    }

    /** Two fingers: the first stays at 100,100, the second is at x,y. */
    private void fingers(int action, float x, float y) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = 100;
        at[0].y = 100;
        at[1].x = x;
        at[1].y = y;
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void filtersClampChannelsAndAnUnknownItemGivesTheSourceBack() {
        Bitmap src = Bitmap.createBitmap(new int[]{Color.rgb(200, 30, 128)}, 1, 1, Bitmap.Config.ARGB_8888);
        ImageFilters filters = new ImageFilters();
        assertEquals(Color.rgb(255, 110, 208), filters.applyBrightnessEffect(src, 80).getPixel(0, 0));
        // Contrast 70 gives k = (170 / 100)^2 = 2.89. Red 72.5 * 2.89 + 127.5 clamps to 255, green
        // -97.5 * 2.89 + 127.5 clamps to 0, and blue 128.945 truncates to 128.
        assertEquals(Color.rgb(255, 0, 128), filters.applyContrastEffect(src, 70).getPixel(0, 0));
        // An item name with no matching effect returns the very same bitmap object.
        assertSame(src, new List_data(src, null).addEffects("e99"));
    }

    private Bitmap background() {
        return ((BitmapDrawable) editor.findViewById(R.id.bg).getBackground()).getBitmap();
    }
}
