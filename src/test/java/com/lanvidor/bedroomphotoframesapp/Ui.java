package com.lanvidor.bedroomphotoframesapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** What the tests do as a user would: pick a photo on the start screen, tap menu rows. */
final class Ui {
    static final int PHOTO = Color.rgb(200, 100, 50);

    /** A 300x300 photo, PHOTO with a black band on its left third, as a file the picker hands back. */
    static Uri photo(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "photo.png");
        int[] pixels = new int[300 * 300];
        Arrays.fill(pixels, PHOTO);
        for (int y = 0; y < 300; y++) {
            Arrays.fill(pixels, y * 300, y * 300 + 100, Color.BLACK);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Starts the app, picks the photo and returns the editor that ChoosePhoto opens on it. */
    static SetFrame openEditor() throws Exception {
        ChoosePhoto start = Robolectric.buildActivity(ChoosePhoto.class).setup().get();
        start.findViewById(R.id.choose).performClick();
        ShadowActivity shadow = shadowOf(start);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(start)));
        Intent edit = shadow.getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SetFrame.class, edit).setup().get();
    }

    /** Scrolls the row to the item with this label and taps its image. */
    static void tap(RecyclerView row, String label) {
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            row.scrollToPosition(i);
            layout(row);
            RecyclerView.ViewHolder holder = row.findViewHolderForAdapterPosition(i);
            if (label.equals(((TextView) holder.itemView.findViewById(R.id.txtview)).getText().toString())) {
                holder.itemView.findViewById(R.id.imageview).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    /** Lets a browser, and nothing else, take this page. */
    static void browser(Context context, String page) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), info);
    }

    static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
