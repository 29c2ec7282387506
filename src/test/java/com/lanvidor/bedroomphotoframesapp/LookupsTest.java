/*
 * Calls the app's drawing and lookup methods directly instead of going through the screens.
 * Text_custom renders a text bitmap, and SetFrame stores a bitmap and returns a Uri. List_data and
 * Text_data map short keys such as "f15", "c33" or "fam20" to drawable names, colour strings and
 * font files. Each test builds its own object and checks a handful of entries, including keys that
 * miss.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The public calls that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class LookupsTest {

    @Test
    public void drawTextPaintsTheTextOnItsBackground() {
        Text_custom text = Robolectric.buildActivity(Text_custom.class).setup().get();
        // The bitmap takes the given 100 by 40 size. Pixel (1, 39) is the bottom-left corner, away
        // from the short text, and shows the "#00ff00" colour, which equals Color.GREEN.
        Bitmap drawn = text.drawText("Hi", null, null, "#000000", "#00ff00", 100, 40, 20);
        assertEquals(100, drawn.getWidth());
        assertEquals(40, drawn.getHeight());
        assertEquals(Color.GREEN, drawn.getPixel(1, 39));
    }

    @Test
    public void getImageUriPutsTheBitmapInTheMediaStore() throws Exception {
        SetFrame editor = Ui.openEditor();
        Uri uri = editor.getImageUri(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // A "content" scheme shows the bitmap went into a content provider rather than into a
        // plain file path.
        assertEquals("content", uri.getScheme());
    }

    @Test
    public void listLookupsMapNamesAndGiveNullOrTheNameBackWhenUnknown() {
        // Two nulls are enough for the lookups tested here.
        List_data data = new List_data(null, null);
        assertEquals("@drawable/f15", data.setFrames("f15"));
        assertEquals("@drawable/bg10", data.setBackground("bg10"));
        // An unknown background key comes back unchanged, while an unknown colour key gives null,
        // so the two lookups treat a miss differently.
        assertEquals("x", data.setBackground("x"));
        assertEquals("#8fbc8f", data.colorBg("c33"));
        assertNull(data.colorBg("c34"));
        // Position 2 of the enhance submenu is labelled "balance", so reordering that list breaks
        // this line.
        assertEquals("balance", data.sub_menu_enhance().get(2).txt);
    }

    @Test
    public void textLookupsGiveColoursAndFontFiles() {
        Text_data data = new Text_data();
        assertEquals("#ff0000", data.colorBg("c5"));
        assertEquals("royal-inferno.ttf", data.textFamily("fam20"));
        assertNull(data.textFamily("fam30"));
        // The family list holds 29 entries, and "fam30" finds no font file.
        assertEquals(29, data.txt_family().size());
    }
}
