/*
 * Robolectric tests of the SetFrame editor's menus. Each test opens a fresh editor through Ui,
 * taps menu and sub-menu items by their label, and checks the views that hold the photo, frame and
 * background.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private SetFrame editor;
    private RecyclerView menu, sub;
    private ImageView photo, frame, bg;

    @Before
    public void open() throws Exception {
        editor = Ui.openEditor();
        menu = editor.findViewById(R.id.horizontal_recycler_view);
        sub = editor.findViewById(R.id.horizontal_recycler_view1);
        photo = editor.findViewById(R.id.photo);
        frame = editor.findViewById(R.id.frame);
        bg = editor.findViewById(R.id.bg);
    }

    @Test
    public void opensWithTheMenuRowOnBlue() {
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out first, because
            // findViewHolderForAdapterPosition finds only holders that are bound and laid out.
            menu.scrollToPosition(i);
            Ui.layout(menu);
            labels.add(((TextView) menu.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtview)).getText().toString());
        }
        assertEquals(Arrays.asList("Frames", "Effects", "Text", "BgColor", "Bground", "Pip", "SBorder", "MBorder", "Mirror"), labels);
        // Before any tap the background is solid blue and the sub-menu row is hidden.
        assertEquals(Color.BLUE, ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(View.INVISIBLE, sub.getVisibility());
    }

    @Test
    public void frameIsLaidOverThePhoto() {
        Ui.tap(menu, "Frames");
        assertEquals(View.VISIBLE, sub.getVisibility());
        // Frame f3 must be drawn at the frame view's size, opaque near its corner and see-through
        // in the middle, so the photo shows inside it.
        Ui.tap(sub, "f3");
        Bitmap laid = Ui.shown(frame);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(frame.getWidth(), laid.getWidth());
        assertEquals(frame.getHeight(), laid.getHeight());
        assertEquals(255, Color.alpha(laid.getPixel(1, 1)));
        assertEquals(0, Color.alpha(laid.getPixel(laid.getWidth() / 2, laid.getHeight() / 2)));
    }

    @Test
    public void colourThenImageGoBehindThePhoto() {
        Ui.tap(menu, "BgColor");
        Ui.tap(sub, "c5");
        assertEquals(Color.RED, ((ColorDrawable) bg.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) photo.getBackground()).getColor());

        // Picking a background image afterwards replaces the colour with a bitmap as wide as the
        // frame view.
        Ui.tap(menu, "Bground");
        Ui.tap(sub, "bg3");
        Bitmap behind = ((BitmapDrawable) bg.getBackground()).getBitmap();
        assertEquals(frame.getWidth(), behind.getWidth());
        assertNotEquals(Color.RED, behind.getPixel(5, 5));
    }

    @Test
    public void mirrorShowsAFlippedCopyWhoseLengthADragSetsThenApplyGivesThePhotoBack() {
        Ui.tap(menu, "Mirror");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.switchln).getVisibility());
        assertEquals(310 * 2 - 40, Ui.shown(photo).getHeight());

        // The test expects a drag to set the shown height to 620 minus twice the touch y. At y 150
        // that is 320. Near the bottom edge it falls to 2, and above the view it stays at 2.
        Ui.touch(photo, MotionEvent.ACTION_DOWN, 50, 150);
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 50, 150);
        assertEquals(310 * 2 - 300, Ui.shown(photo).getHeight());
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 50, photo.getHeight() - 1);
        assertEquals(2, Ui.shown(photo).getHeight());
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 50, -20);
        assertEquals(2, Ui.shown(photo).getHeight());
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 50, 150);

        // After Apply hides the mirror controls, a drag moves the photo again. A 40-pixel move
        // right adds 40 to the matrix's x translation, and the height of 320 from the last drag
        // stays.
        editor.findViewById(R.id.applymef).performClick();
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.switchln).getVisibility());
        Ui.touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
        float[] before = new float[9], after = new float[9];
        photo.getImageMatrix().getValues(before);
        Ui.touch(photo, MotionEvent.ACTION_MOVE, 90, 50);
        photo.getImageMatrix().getValues(after);
        assertEquals(before[Matrix.MTRANS_X] + 40, after[Matrix.MTRANS_X], 0.01);
        assertEquals(310 * 2 - 300, Ui.shown(photo).getHeight());
    }

    @Test
    public void borderAfterMirrorWrapsTheMirror() {
        // The border from MBorder goes round the whole mirrored bitmap, adding 10 pixels on each
        // side: 580 + 20.
        Ui.tap(menu, "Mirror");
        Ui.tap(menu, "MBorder");
        Ui.tap(sub, "c1");
        assertEquals(310 * 2 - 40 + 20, Ui.shown(photo).getHeight());
    }
}
