/*
 * Runs MainThread's run() directly on the test thread against a started ChoosePhoto. It checks
 * that run() shows a progress dialog, read back through the thread's progress field, with a fixed
 * title and message.
 */
package com.lanvidor.bedroomphotoframesapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainThreadTest {

    @Test
    public void runShowsItsLoadingDialogAgainstTheContext() {
        ChoosePhoto start = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        MainThread thread = new MainThread(start);
        // Calling run() rather than start() shows the dialog synchronously, before the assertions,
        // with no other thread to wait on.
        thread.run();
        assertSame(ShadowDialog.getLatestDialog(), thread.progress);
        assertTrue(thread.progress.isShowing());
        assertEquals("Fingerprint Lockscreen Prank", shadowOf(thread.progress).getTitle().toString());
        assertEquals("loading ...", shadowOf(thread.progress).getMessage().toString());
    }
}
