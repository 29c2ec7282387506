/*
 * Covers the start screen ChoosePhoto and its hand-off to the editor. The pick button asks for any
 * image with ACTION_GET_CONTENT, and a returned Uri opens SetFrame with that Uri as the "ImageUri"
 * string extra. A cancelled pick starts nothing, and the more-apps button opens the store or, when
 * no store app answers, the web page. Picker results are fed back with
 * ShadowActivity.receiveResult, standing in for a real gallery app.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void pickedPhotoOpensInTheEditorWithAWhiteBorder() throws Exception {
        ChoosePhoto start = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        start.findViewById(R.id.choose).performClick();
        ShadowActivity shadow = shadowOf(start);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        // Ui.photo writes the 300x300 test photo, and its file Uri is what a picker would hand
        // back.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Ui.photo(start)));
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        assertEquals(SetFrame.class.getName(), edit.getComponent().getClassName());
        assertEquals(Ui.photo(start).toString(), edit.getStringExtra("ImageUri"));

        SetFrame editor = Robolectric.buildActivity(SetFrame.class, edit).setup().get();
        Bitmap shown = Ui.shown((ImageView) editor.findViewById(R.id.photo));
        // 310 is 10 pixels wider than the 300 photo because of the white border, so (2, 2) falls
        // in the border. (155, 155) is the centre: 150 into the photo, past the black left third
        // at 0 to 99, so it shows PHOTO.
        assertEquals(310, shown.getWidth());
        assertEquals(Color.WHITE, shown.getPixel(2, 2));
        assertEquals(Ui.PHOTO, shown.getPixel(155, 155));
    }

    @Test
    public void cancelledPickStaysOnTheStartScreen() {
        ChoosePhoto start = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        start.findViewById(R.id.choose).performClick();
        ShadowActivity shadow = shadowOf(start);
        // A cancelled result carries no data. No editor is started and the start screen stays
        // open.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());
        assertTrue(!start.isFinishing());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageInTheStoreElseOnTheWeb() {
        ChoosePhoto start = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        ShadowActivity shadow = shadowOf(start);
        start.findViewById(R.id.more).performClick();
        // Robolectric starts intents without resolving them by default, so the market developer
        // link goes out first.
        assertEquals("market://developer?id=sampledeveloper", shadow.getNextStartedActivity().getDataString());

        // No store app: only a browser takes the page.
        shadowOf(start.getApplication()).checkActivities(true);
        Ui.browser(start, "https://play.google.com/store/apps/developer?id=sampledeveloper");
        start.findViewById(R.id.more).performClick();
        // With only the browser registered, the same button now sends the https page.
        assertEquals("https", shadow.getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void closeGoesBackToTheStartWithOk() throws Exception {
        SetFrame editor = Ui.openEditor();
        // Closing the editor finishes it with RESULT_OK for the start screen.
        editor.findViewById(R.id.close).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }
}
