/*
 * Tests the text screen Text_custom as the editor reaches it. The setup taps the editor's Text
 * row, checks the request code and builds Text_custom from that intent. Tests edit the text
 * through its dialog and change its style, colours, family and size, then accept or cancel. On
 * accept, the result intent is fed back to the editor, which shows the text as an image overlay.
 * The user can drag the overlay, and save draws it into the photo where it was left.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextTest {
    private SetFrame editor;
    private Intent opened;
    private Text_custom text;
    private TextView txt;

    @Before
    public void openFromTheEditor() throws Exception {
        editor = Ui.openEditor();
        Ui.tap(editor.findViewById(R.id.horizontal_recycler_view), "Text");
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 1 is what the editor asked with; opened is kept so the result can be
        // delivered back against the same intent.
        assertEquals(1, next.requestCode);
        opened = next.intent;
        text = Robolectric.buildActivity(Text_custom.class, opened).setup().get();
        txt = text.findViewById(R.id.txtResult);
    }

    @Test
    public void editsThroughTheDialogAndABlankEntryRestoresThePlaceholder() {
        text.findViewById(R.id.editt).performClick();
        answer("Good night");
        assertEquals("Good night", txt.getText().toString());
        txt.performClick();
        // A whitespace-only entry counts as blank and puts the placeholder back.
        answer("   ");
        assertEquals("Click to edit Text", txt.getText().toString());
    }

    @Test
    public void styleButtonsSetTheTypefaceStyle() {
        text.findViewById(R.id.txtsett).performClick();
        // The settings button shows the style panel and hides the colour panel.
        assertEquals(View.VISIBLE, text.findViewById(R.id.lnsetting).getVisibility());
        assertEquals(View.INVISIBLE, text.findViewById(R.id.lncolor).getVisibility());
        int[] buttons = {R.id.bold, R.id.italic, R.id.bolditalic, R.id.reg};
        int[] styles = {Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL};
        for (int i = 0; i < buttons.length; i++) {
            text.findViewById(buttons[i]).performClick();
            Typeface face = txt.getTypeface();
            // A regular style may leave the typeface null, which counts here as NORMAL.
            assertEquals(styles[i], face == null ? Typeface.NORMAL : face.getStyle());
        }
    }

    @Test
    public void coloursTheTextThenItsBackground() {
        text.findViewById(R.id.colorfill).performClick();
        assertEquals(View.VISIBLE, text.findViewById(R.id.lncolor).getVisibility());
        // The colour button asks what to colour: the positive button picks the text, the negative
        // button the background.
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Ui.tap(row(), "c5");
        assertEquals(Color.RED, txt.getCurrentTextColor());

        text.findViewById(R.id.colorfill).performClick();
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        Ui.tap(row(), "c9");
        assertEquals(Color.GREEN, ((ColorDrawable) txt.getBackground()).getColor());
        // Changing the background keeps the red text colour chosen before.
        assertEquals(Color.RED, txt.getCurrentTextColor());
    }

    @Test
    public void fontFamilyAndSizeChangeTheText() {
        Typeface first = txt.getTypeface();
        text.findViewById(R.id.family).performClick();
        Ui.tap(row(), "fam20");
        // Picking a family installs a different Typeface object on the text view.
        assertNotSame(first, txt.getTypeface());

        ((SeekBar) text.findViewById(R.id.seekBar)).setProgress(40);
        // Seek bar progress 40 gives a text size of 40.
        assertEquals(40f, txt.getTextSize(), 0.01);
    }

    @Test
    public void acceptedTextShowsInTheEditorAndGoesIntoTheSave() {
        acceptOnGreen();
        assertTrue(text.isFinishing());
        ShadowActivity result = shadowOf(text);
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Hands Text_custom's result intent to the editor as the answer to the request captured in
        // the setup.
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, result.getResultIntent());
        Bitmap shown = Ui.shown((ImageView) editor.findViewById(R.id.imageText));
        // The overlay image is as wide as the text view, and its corner shows the green
        // background.
        assertEquals(txt.getWidth(), shown.getWidth());
        assertEquals(Color.GREEN, shown.getPixel(1, 1));

        editor.findViewById(R.id.save).performClick();
        // After save, pixel (1, 1) of displayPhoto is green, so the undragged text is drawn at the
        // image's top-left corner.
        assertEquals(Color.GREEN, Ui.shown((ImageView) editor.findViewById(R.id.displayPhoto)).getPixel(1, 1));
    }

    @Test
    public void acceptedTextDraggedToTheBottomOfThePhotoOrTheScreenFollowsTheFingerAndIsSavedWhereLeft() {
        acceptOnGreen();
        shadowOf(editor).receiveResult(opened, Activity.RESULT_OK, shadowOf(text).getResultIntent());
        // Idling the main looper lets the editor lay out the new overlay before its screen
        // position is read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = editor.getWindow().getDecorView(), shown = editor.findViewById(R.id.imageText);
        View photo = editor.findViewById(R.id.photo);
        int[] at = new int[2];
        photo.getLocationOnScreen(at);
        // Three drag targets: the photo's last row, the screen's last row, and y 150. Each drag
        // must leave the editor open and the overlay where the finger stopped.
        for (int y : new int[]{at[1] + photo.getHeight() - 1, screen.getHeight() - 1, 150}) {
            shown.getLocationOnScreen(at);
            // Touches go to the decor view, starting 5 pixels inside the overlay's top-left
            // corner.
            Ui.touch(screen, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5);
            Ui.touch(screen, MotionEvent.ACTION_MOVE, 100, y);
            shadowOf(Looper.getMainLooper()).idle();
            Ui.touch(screen, MotionEvent.ACTION_UP, 100, y);
            assertFalse(editor.isFinishing());
            shown.getLocationOnScreen(at);
            // The overlay settles 25 pixels left of and 75 above the finger: a finger at x 100
            // puts its left edge at 75, and at y 150 its top at 75.
            assertEquals(100 - 25, at[0]);
            assertEquals(y - 75, at[1]);
        }
        editor.findViewById(R.id.save).performClick();
        Bitmap saved = Ui.shown((ImageView) editor.findViewById(R.id.displayPhoto));
        // The last drag left the overlay at (75, 75) on screen. The saved image is read one pixel
        // in from there, at (76, 76), and must be green.
        assertEquals(Color.GREEN, saved.getPixel(100 - 25 + 1, 150 - 75 + 1));
    }

    @Test
    public void cancelReturnsNothing() {
        text.findViewById(R.id.cancel).performClick();
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());
        // Cancel finishes with RESULT_CANCELED and no result intent.
        assertNull(shadowOf(text).getResultIntent());
    }

    /** Gives the text a green background (c9), then accepts it. */
    private void acceptOnGreen() {
        text.findViewById(R.id.colorfill).performClick();
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        Ui.tap(row(), "c9");
        text.findViewById(R.id.accept).performClick();
    }

    private RecyclerView row() {
        return text.findViewById(R.id.horizontal_recycler_view1);
    }

    /**
     * Fills the input of the latest dialog, opened by the preceding click, then presses its
     * positive button.
     */
    private void answer(String entry) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.editTextDialogUserInput)).setText(entry);
        Ui.press(dialog, DialogInterface.BUTTON_POSITIVE);
    }

}
