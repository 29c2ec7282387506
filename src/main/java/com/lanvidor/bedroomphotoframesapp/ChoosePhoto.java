/*
 * Start screen of the app. Its buttons send clicks to BtnClick, which either asks the system for
 * an image through a content picker or hands off to RateMoreApp. A picked image's Uri comes back
 * in onActivityResult and goes on to SetFrame as a string, with a page marker naming this screen.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The start screen: picks a photo and opens it in the editor.
 */
public class ChoosePhoto extends Activity {
    /**
     * Request codes that tell onActivityResult which launch a result answers; only PICK_PHOTO
     * results are acted on.
     */
    static final int PICK_PHOTO = 1;
    static final int EDIT_PHOTO = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_photo);
    }

    public void BtnClick(View v) {
        switch (v.getId()) {
            case R.id.choose:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_PHOTO);
                break;
            case R.id.more:
                new RateMoreApp(this).MoreApps();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Intent in = new Intent(this, SetFrame.class);
            in.putExtra("ImageUri", data.getData().toString());
            in.putExtra("page", "choosephoto");
            // For a result, so that the editor's Close comes back here with RESULT_OK.
            startActivityForResult(in, EDIT_PHOTO);
        }
    }
}
