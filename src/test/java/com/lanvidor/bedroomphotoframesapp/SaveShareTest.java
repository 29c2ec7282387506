/*
 * Drives the frame editor the way a user would, through the Ui helpers: tap menu rows, then press
 * save, share, gallery or help. Each test then inspects the written file, the database rows, the
 * started intents, the toasts and the dialogs. open() gives each test a fresh editor on Ui's test
 * photo. The saved file lands in the app's files directory, where savedUri finds it and requires
 * it to be the only file.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveShareTest {
    private SetFrame editor;
    private RecyclerView menu, sub;

    @Before
    public void open() throws Exception {
        editor = Ui.openEditor();
        // The first row holds menu entries such as "Frames" and "BgColor". The second row, filled
        // after a menu tap, holds that entry's items such as "f3" or "c5".
        menu = editor.findViewById(R.id.horizontal_recycler_view);
        sub = editor.findViewById(R.id.horizontal_recycler_view1);
    }

    /** Held sideways, so the square photo leaves the colour showing beside it, inside the frame. */
    @Test
    @Config(qualifiers = "land")
    public void saveWritesThePhotoWithItsFrameAndColourAndRecordsIt() {
        Ui.tap(menu, "BgColor");
        Ui.tap(sub, "c5");
        Ui.tap(menu, "Frames");
        Ui.tap(sub, "f3");
        // The frame bitmap's corner pixel, read before saving, must reappear at the saved file's
        // corner, so the frame ends up on top there.
        int ring = Ui.shown((ImageView) editor.findViewById(R.id.frame)).getPixel(1, 1);
        editor.findViewById(R.id.save).performClick();

        Bitmap file = BitmapFactory.decodeFile(savedUri().getPath());
        assertEquals(ring, file.getPixel(1, 1));
        // The centre of the file keeps the photo colour, so neither frame nor colour covers the
        // middle.
        assertEquals(Ui.PHOTO, file.getPixel(file.getWidth() / 2, file.getHeight() / 2));
        boolean red = false;
        // Scans the middle row for pure red, the c5 colour, which shows beside the square photo in
        // landscape.
        for (int x = 0; x < file.getWidth(); x++) {
            red |= file.getPixel(x, file.getHeight() / 2) == Color.RED;
        }
        assertTrue(red);

        List<Contact> rows = new DatabaseHandler(editor).getAllContacts();
        assertEquals(1, rows.size());
        // Exactly one row is recorded, dated today in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), rows.get(0).getDate());
    }

    @Test
    public void afterASaveASecondSaveAndAMenuTapOnlyToast() {
        // The first save writes; the second only toasts. Afterwards a menu tap also toasts, with
        // the slightly different wording checked below.
        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.save).performClick();
        assertEquals("Image already saved, share or create new", ShadowToast.getTextOfLatestToast());
        Ui.tap(menu, "Frames");
        assertEquals("Image already saved, only share or create new", ShadowToast.getTextOfLatestToast());
        // Still one database row, so the repeated save and the menu tap recorded nothing.
        assertEquals(1, new DatabaseHandler(editor).getAllContacts().size());
    }

    @Test
    public void shareNeedsASaveThenSendsTheImageOrRatesTheApp() {
        // Sharing before any save gives only a toast.
        editor.findViewById(R.id.shareImg).performClick();
        assertEquals("Save image first before sharing", ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.save).performClick();
        editor.findViewById(R.id.shareImg).performClick();
        // The share dialog's positive button sends the image as an ACTION_SEND intent wrapped in a
        // chooser.
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra is the same file that save wrote.
        assertEquals(savedUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));

        // The neutral button opens the app's store page. It goes through the market scheme first,
        // which Robolectric starts without checking for a handler.
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.lanvidor.bedroomphotoframesapp", shadowOf(editor).getNextStartedActivity().getDataString());
        // With activity checking on, an intent starts only if a registered activity resolves it.
        // Only the https store page is registered, so the same button then reaches the web page.
        shadowOf(editor.getApplication()).checkActivities(true);
        Ui.browser(editor, "https://play.google.com/store/apps/details?id=com.lanvidor.bedroomphotoframesapp");
        Ui.press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals("https", shadowOf(editor).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void galleryListsTheSavedImages() {
        // The gallery button's intent is reused to build MyGallery twice, before and after a save,
        // so the second build sees the new file.
        editor.findViewById(R.id.openg).performClick();
        Intent open = shadowOf(editor).getNextStartedActivity();
        LinearLayout empty = Robolectric.buildActivity(MyGallery.class, open).setup().get().findViewById(R.id.gallery);
        assertEquals(0, empty.getChildCount());

        editor.findViewById(R.id.save).performClick();
        LinearLayout gallery = Robolectric.buildActivity(MyGallery.class, open).setup().get().findViewById(R.id.gallery);
        assertEquals(1, gallery.getChildCount());
        Bitmap saved = BitmapFactory.decodeFile(savedUri().getPath());
        // The single thumbnail matches the saved file pixel for pixel, and its caption is the save
        // date.
        assertTrue(saved.sameAs(Ui.shown((ImageView) gallery.getChildAt(0).findViewById(R.id.imageview))));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) gallery.getChildAt(0).findViewById(R.id.txtview)).getText().toString());
    }

    @Test
    public void helpShowsHowToUseTheEditor() {
        editor.findViewById(R.id.help).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertTrue(shadowOf(help).getMessage().toString().contains("Save"));
        Ui.press(help, DialogInterface.BUTTON_POSITIVE);
        // The positive button dismisses the help dialog.
        assertTrue(!help.isShowing());
    }

    /** The one file the saves wrote: in internal storage, as Robolectric has no SD card mounted. */
    private Uri savedUri() {
        // Exactly one file is expected, so a test that presses save twice also proves that only
        // one file was written.
        File[] files = new File(editor.getFilesDir(), Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        return Uri.fromFile(files[0]);
    }
}
