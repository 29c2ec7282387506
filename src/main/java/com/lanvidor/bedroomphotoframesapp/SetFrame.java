/*
 * Lets the user edit one photo, passed in as the "ImageUri" extra, and save or share the result.
 * The photo is decoded at a reduced size, given a border, and shown. A horizontal main menu swaps
 * a second row between item lists, and each tapped item is dispatched by its label to add a frame,
 * run an effect in the background, or set a background image, colour, border or blurred
 * picture-in-picture backdrop. A text layer comes back from another activity as a Base64 string
 * and can be dragged over the frame. On save, the photo, frame and text layers are merged, written
 * out, logged in the database and offered for sharing, and the saveIm flag then blocks further
 * edits.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The activity and its inner adapter share these fields: menu taps change them, and the save
 * branch of BtnClick reads them to build the final picture.
 */
public class SetFrame extends Activity{

        /**
         * Overlay view for the selected frame; its measured size also sets the size of the text,
         * frame and background bitmaps.
         */
        public ImageView frame;
        public ImageView bgImg;
        private ImageView photo,displayPhoto,imageText;
        private Bitmap decodeTxt;
        public List_data data;
        public RecyclerView horizontal_view_sub;
        private HorizontalAdapter menuAdapter,effectsAdapter,framesAdapter,backgroundAdapter,
                bgColorAdapter,sBorderAdapter,mBorderAdapter;
        public RecyclerView horizontal_view;
        private LinearLayoutManager horizontalLayoutManager,horizontalLayoutManager1,horizontalLayoutManager2,horizontalLayoutManager3,
                horizontalLayoutManager4,horizontalLayoutManager5,horizontalLayoutManager6;
        /**
         * bg and bgPip are what the save step paints behind the zoomed view when background is
         * "images" or "pip". mergedImage is the last merged result, which the share paths hand to
         * SaveImage.
         */
        private Bitmap bg,borderImg,bmap,bgBlur,bgPip,mergedImage,initialBmp;
        private String color,label,element;
        /**
         * locx and locy hold the frame's on-screen position, captured once after the first layout
         * pass. The text drag handler subtracts them to turn the text view's margins into offsets
         * inside the frame.
         */
        private int locy;
        private int locx;
        private FrameLayout.LayoutParams layoutParams1;
        private DatabaseHandler db;
        /**
         * frameSelection becomes true the first time any frame item is tapped; from then on
         * frameBmp is added as a layer on save.
         */
        private Boolean isSDPresent,frameSelection=false;
        private SaveImage save;
        private Uri imageUrl;
        /**
         * height and width are screen pixels from getScreenSize; vHeight and vWidth come from
         * frameSizes.
         */
        private int value, width, height, vWidth,vHeight;
        /**
         * background picks what save paints behind the zoomed view: "images", "color", "pip", or
         * plain blue for anything else. itemSelect set to "pip" makes the non-zoom save path put
         * bgPip behind the photo first.
         */
        private String background = "",itemSelect=" ";
        private CustomDialog helpText;
        private Converter convert;
        /**
         * saveIm turns true after the first save; adapter taps and later save presses check it.
         * imageTextReturn turns true once a text image has come back, so save adds drawnImageTxt.
         */
        private Boolean saveIm = false,imageTextReturn=false;
        /**
         * Layers collected for merging, appended in the order photo, frame, text.
         */
        private List<Bitmap> finalBmp = new ArrayList<Bitmap>();
        private AddImgBorder borImg;
        private LinearLayout switchln;
        private Mirror mirror;
        private Boolean launchmode;
        private Bgblur bl;
        private Bitmap bitmap;
        /**
         * bitmapEffects is the current working photo. Effects, the MBorder colours and Mirror
         * replace it, and later steps read the replaced value.
         */
        private Bitmap bitmapEffects,frameBmp;
        private ZoomDragRor zdr;
        private ZoomDragRotTxt zdrT;
        /**
         * One show/hide toggle per sub-menu. True means the next tap on that menu makes the second
         * row visible.
         */
        private Boolean effects_visibility=true,frames_visibility=true,Bgcolor_visibility=true,
                Background_visibility=true,Pip_visibility=true,SBorder_visibility=true,MBorder_visibility=true;
        private LinearLayout bgAlpha;
        private Bitmap drawnImageTxt;
        /**
         * Blur strength, starting at 10 and updated from the seek bar, passed to fastblur as its
         * third argument.
         */
        private int seekLoc;
        private ImageFilters filter;
        private SeekBar sbar;
        private RateMoreApp rateMapp;
        /**
         * Finds the views, reads the screen size, loads the photo and builds every menu adapter.
         * The image URI extra must be present, or parsing it fails.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.setframe);
            photo = (ImageView) findViewById(R.id.photo);
            bgImg = (ImageView) findViewById(R.id.bg);
            imageText = (ImageView) findViewById(R.id.imageText);
            horizontal_view = (RecyclerView) findViewById(R.id.horizontal_recycler_view);
            horizontal_view_sub = (RecyclerView) findViewById(R.id.horizontal_recycler_view1);
            frame = (ImageView) findViewById(R.id.frame);
            displayPhoto = (ImageView) findViewById(R.id.displayPhoto);
            switchln = (LinearLayout) findViewById(R.id.switchln);
            sbar = (SeekBar) findViewById(R.id.seekBar);
            bgAlpha = (LinearLayout) findViewById(R.id.bgAlpha);
            convert = new Converter(this);
            // getScreenSize returns {height, width}. getImageTextSizes returns {width, height}, so
            // each caller indexes its own array accordingly.
            int[] size = getScreenSize();
            height = size[0];
            width = size[1];
            rateMapp = new RateMoreApp(this);
            // Dragging the text overlay moves it by changing its FrameLayout margins. Releasing it
            // re-renders the text layer at its new place.
            imageText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Raw coordinates are screen-based; imageText's parent fills the full-screen
                    // window, so they are also relative to that parent.
                    // Returning true keeps the MOVE and UP events of the gesture coming to this
                    // listener.
                    int x_cord = (int) event.getRawX();
                    int y_cord = (int) event.getRawY();
                    imageText.bringToFront();
                        layoutParams1 = (FrameLayout.LayoutParams) imageText.getLayoutParams();
                        switch (event.getAction()) {

                            case MotionEvent.ACTION_UP:
                                // On release, the text view is rendered into a transparent bitmap
                                // the size of the frame, where the view now sits relative to the
                                // frame. That bitmap is the text layer added on save.
                                drawnImageTxt = drawText(convert.ConvertView(imageText), getImageTextSizes(frame), layoutParams1.leftMargin - locx, layoutParams1.topMargin - locy);
                                break;
                            case MotionEvent.ACTION_MOVE:
                                // Only the upper bounds are clamped, to the screen size taken in
                                // onCreate.
                                if (x_cord > width) x_cord = width;
                                if (y_cord > height) y_cord = height;
                                // The fixed offsets place the view's top-left corner above and to
                                // the left of the finger. A touch at (300, 500) gives margins
                                // (275, 425).
                                layoutParams1.leftMargin = x_cord - 25;
                                layoutParams1.topMargin = y_cord - 75;
                                imageText.setLayoutParams(layoutParams1);
                                break;

                            default:
                                break;
                        }
                    return true;
                }
            });
            // The frame's screen position is not known until layout has run. The listener removes
            // itself on its first call, so the position is read only once.
            frame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    frame.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int[] location = new int[2];
                    frame.getLocationOnScreen(location);
                    locy=location[1];
                    locx=location[0];
                }
            });
            // True only when external storage reports MEDIA_MOUNTED; SaveImage receives this flag.
            isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            db = new DatabaseHandler(this);
            seekLoc=10;
            borImg= new AddImgBorder();
            helpText = new CustomDialog(this);
            save = new SaveImage(isSDPresent, this);
            Bundle extras = getIntent().getExtras();
            extras.getString("page");
            imageUrl = Uri.parse(extras.getString("ImageUri"));
            // The frame is sized to the full screen height, with a width that keeps the aspect
            // ratio of the f1 frame drawable.
            int[] fsize = frameSizes(height);
            vHeight=fsize[0];
            vWidth=fsize[1];
            // Default background is the bg1 drawable and blue. The background field stays "", so
            // until a menu sets it the save step fills with blue.
            bg=BitmapFactory.decodeResource(getResources(),R.drawable.bg1);
            color="#0000ff";
            bgImg.setBackgroundColor(Color.BLUE);
            launchmode=true;

            // Both flags still hold the values set just above, so the zoom/drag helper is attached
            // to the photo view here.
            if(!saveIm && launchmode) {
                zdr = new ZoomDragRor(photo);
            }
            // decodeUri shrinks the image by a power of two so that neither side falls much below
            // 500 pixels.
            bitmapEffects=decodeUri(imageUrl,500);
            borderImg=decodeUri(imageUrl,500);
            // The starting image is the decoded photo passed through addWhiteBorder with white and
            // 5. initialBmp keeps a reference to this starting bitmap.
            bitmapEffects = borImg.addWhiteBorder(borderImg, "#ffffff", 5);
            initialBmp=bitmapEffects;

            filter = new ImageFilters();
            photo.setImageBitmap(bitmapEffects);

            // List_data is built on the bordered starting bitmap and the frame view, and it
            // supplies the item list for each adapter.
            data = new List_data(bitmapEffects, frame);
            menuAdapter = new HorizontalAdapter(data.menu_effects(), getApplication());
            effectsAdapter = new HorizontalAdapter(data.sub_menu_effects(), getApplication());
            framesAdapter = new HorizontalAdapter(data.sub_menu_frames(), getApplication());
            backgroundAdapter = new HorizontalAdapter(data.sub_background(), getApplication());
            bgColorAdapter = new HorizontalAdapter(data.sub_backcolor(), getApplication());
            // The SBorder and MBorder adapters show the same colour list as BgColor. A tapped
            // colour is told apart by the element field, which the menu branch sets first.
            sBorderAdapter = new HorizontalAdapter(data.sub_backcolor(), getApplication());
            mBorderAdapter = new HorizontalAdapter(data.sub_backcolor(), getApplication());

            // Only the main row gets its own layout manager and the main-menu adapter. Each later
            // setLayoutManager call on the second row replaces the one before it, so
            // horizontalLayoutManager6 is the one that stays.
            horizontalLayoutManager = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view.setLayoutManager(horizontalLayoutManager);
            horizontal_view.setAdapter(menuAdapter);

            horizontalLayoutManager1 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager1);
            horizontalLayoutManager2 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager2);
            horizontalLayoutManager3 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager3);
            horizontalLayoutManager4 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager4);
            horizontalLayoutManager5 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager5);
            horizontalLayoutManager6 = new LinearLayoutManager(SetFrame.this, LinearLayoutManager.HORIZONTAL, false);
            horizontal_view_sub.setLayoutManager(horizontalLayoutManager6);


        }



        /**
         * Request code 1 is the Text_custom launch from the "Text" menu item. Its "imageText"
         * extra is a Base64-encoded image that becomes the text overlay.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                data.getStringExtra("page");
                String textImage = data.getStringExtra("imageText");
                decodeTxt = convert.decodeBase64(textImage);
                imageText.setImageBitmap(decodeTxt);
                imageTextReturn=true;
                // Until the overlay is dragged, the saved text layer is this decoded bitmap
                // itself, not one placed inside a frame-sized canvas.
                drawnImageTxt=decodeTxt;
            }

        }
        /**
         * Pixel size of the default display, ordered {height, width}.
         */
        private int[] getScreenSize(){

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            return new int[]{displaymetrics.heightPixels, displaymetrics.widthPixels};
        }
        /**
         * Measured sizes read 0 before the view has been measured.
         */
        public int[] getImageTextSizes(ImageView v) {

            return new int[]{v.getMeasuredWidth(), v.getMeasuredHeight()};

        }

        /**
         * Reads only the bounds of the f1 drawable, so no pixels are loaded, then scales its width
         * to the given height. With f1 at 600×800 and a height of 1920, the width is 1920*600/800
         * = 1440. Multiplying before dividing keeps the integer result exact to one pixel.
         */
        public int[] frameSizes(int heightValue){
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(getResources(), R.drawable.f1, options);
            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            int w = heightValue * imageWidth / imageHeight;
            return new int[]{heightValue, w};
        }
       /**
        * Makes a transparent ARGB_8888 bitmap of size {width, height} and draws bmp at (x, y). Any
        * part falling outside, including at negative offsets, is clipped.
        */
       private Bitmap drawText(Bitmap bmp,int[] size,int x,int y) {

            Bitmap bitmap = Bitmap.createBitmap(size[0], size[1], Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);


            canvas.drawBitmap(bmp, x, y, null);
            return bitmap;
        }

        /**
         * Dispatches the toolbar buttons by view id.
         */
        public void BtnClick(View v) {
            switch (v.getId()) {

                case R.id.shareImg:
                    if(saveIm==true){
                        // Sharing is allowed only after a save. The merged image goes through
                        // save.SaveImage again, and the string it returns is parsed as the URI to
                        // share.
                        shareDialog(Uri.parse(save.SaveImage(mergedImage,bitmapEffects.toString())));
                    }else{
                        Toast.makeText(getApplicationContext(), "Save image first before sharing", Toast.LENGTH_LONG).show();
                    }

                    break;
                case R.id.save:

                    // When the zoom/drag helper reports zoomdr, its finalView is drawn onto a
                    // canvas of its own size over the chosen background. RGB_565 has no alpha
                    // channel, so the background fill is what shows through transparent areas.
                    if(zdr.zoomdr==true){
                        bmap = Bitmap.createBitmap(zdr.finalView.getWidth(), zdr.finalView.getHeight(),Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bmap);
                        if (background.equals("images")) {
                            canvas.drawBitmap(bg, 0, 0, null);
                        } else if (background.equals("color")) {
                            canvas.drawColor(Color.parseColor(color));
                        } else if (background.equals("pip")) {
                            canvas.drawBitmap(bgPip, 0, 0, null);
                        } else {
                            canvas.drawColor(Color.BLUE);
                        }
                        zdr.finalView.draw(canvas);
                    }
                    // Picks the photo layer for an unsaved image: the composite just drawn, or
                    // else a render of the photo view. In "pip" mode the blurred backdrop is set
                    // behind the photo first, so the render includes it.
                    if(zdr.zoomdr==true && (!saveIm)){
                        bitmapEffects=bmap;
                    }else if(zdr.zoomdr==false && (!saveIm)){

                        if (itemSelect.equals("pip")) {
                            Drawable d = new BitmapDrawable(getResources(), bgPip);
                            photo.setBackgroundDrawable(d);
                        }
                        bitmapEffects = convert.ConvertView(photo);
                    }
                    // The layers go in as photo, then frame if one was chosen, then text if one
                    // came back.
                    finalBmp.add(bitmapEffects);
                    if(frameSelection.equals(true)){
                        finalBmp.add(frameBmp);
                    }
                    if(imageTextReturn.equals(true)){
                        finalBmp.add(drawnImageTxt);
                    }

                    Bitmap[] finalImage = new Bitmap[finalBmp.size()];
                    finalBmp.toArray(finalImage);
                    // A single layer is used as is, with no merge.
                    if (finalImage.length > 1) {
                        mergedImage = save.mergeMultiImage(finalImage);
                    }else{
                        mergedImage = bitmapEffects;
                    }
                    // On the first save, SaveImage is called once for the on-screen preview and
                    // once for the share dialog. The frame, second menu row and text overlay are
                    // hidden because displayPhoto now shows the merged result. A database row
                    // records today's date and the merged image as PNG bytes.
                    if(!saveIm) {
                        displayPhoto.setImageURI(Uri.parse(save.SaveImage(mergedImage,bitmapEffects.toString())));
                        shareDialog(Uri.parse(save.SaveImage(mergedImage,bitmapEffects.toString())));
                        frame.setVisibility(View.INVISIBLE);
                        horizontal_view_sub.setVisibility(View.INVISIBLE);
                        db.addContacts(new Contact(getTime(),profileImage(mergedImage)));
                        imageText.setVisibility(View.INVISIBLE);
                        saveIm = true;

                    }else {
                        Toast.makeText(getApplicationContext(), "Image already saved, share or create new", Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.openg:
                    Gallery();
                    break;

                case R.id.help:
                    helpText.customDialog();
                    break;

                // Returns RESULT_OK to the caller with an intent naming ChoosePhoto, then closes
                // this screen.
                case R.id.close:
                    Intent intent = new Intent(this,ChoosePhoto.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    setResult(RESULT_OK, intent);
                    finish();

                    break;
                // Hides the mirror switch row and takes the mirrored bitmap as the working photo.
                // The new ZoomDragRor is not stored in zdr, so save keeps reading the one made in
                // onCreate.
                case R.id.applymef:
                    switchln.setVisibility(View.INVISIBLE);
                    launchmode=true;
                    bitmapEffects = mirror.getMirror();
                    new ZoomDragRor(photo);
                    break;
            }
        }
        /**
         * Date only, in the default time zone, for example "2015-03-07".
         */
        private String getTime(){
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());

        }
        /**
         * PNG is lossless, so the quality argument of 0 has no effect on the bytes.
         */
        private byte[] profileImage(Bitmap b){
            ByteArrayOutputStream bos= new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG,0,bos);
            return bos.toByteArray();
        }

        /**
         * Non-cancellable dialog that previews img, with buttons to share, to rate the app, or to
         * close.
         */
        private void shareDialog(Uri img) {

            LayoutInflater li = LayoutInflater.from(this);
            View promptsView = li.inflate(R.layout.share_dialog, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setView(promptsView);
            final ImageView shareImage = (ImageView) promptsView.findViewById(R.id.shareImage);
            shareImage.setImageURI(img);

            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton("Share",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Share passes the merged image through SaveImage again and
                                    // sends the URI it returns.
                                    ShareImage(Uri.parse(save.SaveImage(mergedImage,bitmapEffects.toString())));
                                }
                            })
                    .setNeutralButton("Rate Us *",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                        rateMapp.rateApp();
                                }
                            })
                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }

        /**
         * Opens MyGallery without waiting for a result.
         */
        private  void Gallery() {
            Intent intent = new Intent(SetFrame.this, MyGallery.class);
            startActivity(intent);

        }

        /**
         * Sends the image URI with ACTION_SEND as EXTRA_STREAM through the system chooser, so the
         * user picks the target app.
         */
        private  void ShareImage(Uri bmpUri) {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.setType("image/*");
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        }

        /**
         * Two passes over the stream. The first reads only the bounds; the second decodes using a
         * power-of-two inSampleSize. Any exception, such as a stream that cannot be opened, is
         * printed and null is returned.
         */
        private  Bitmap decodeUri(Uri selectedImage, int REQUIRED_SIZE) {
            Bitmap bitmap = null;
            try {
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                InputStream bounds = getContentResolver().openInputStream(selectedImage);
                BitmapFactory.decodeStream(bounds, null, o);
                bounds.close();

                int width_tmp = o.outWidth, height_tmp = o.outHeight;
                int scale = 1;

                // Halving stops as soon as either half would drop below REQUIRED_SIZE. For
                // 4000×3000 and 500: 2000×1500 (scale 2), then 1000×750 (scale 4); the next
                // halving gives 375 < 500, so the decode is about 1000×750.
                while (true) {
                    if (width_tmp / 2 < REQUIRED_SIZE
                            || height_tmp / 2 < REQUIRED_SIZE) {

                        break;
                    }
                    width_tmp /= 2;
                    height_tmp /= 2;
                    scale *= 2;
                }
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;

                InputStream in = getContentResolver().openInputStream(selectedImage);
                bitmap = BitmapFactory.decodeStream(in, null, o2);
                in.close();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Inserts the bitmap into the MediaStore image collection under the title "Title" and
         * returns the string that insertImage gives back as a Uri.
         */
        public Uri getImageUri(Bitmap inImage) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            inImage.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            String path = MediaStore.Images.Media.insertImage(
                    getContentResolver(), inImage, "Title", null);
            return Uri.parse(path);
        }

        /**
         * Scales to exactly wd×hg with filtering, so the aspect ratio is not kept.
         */
        private Bitmap resizeFrame(Bitmap bp, int wd, int hg) {
            return Bitmap.createScaledBitmap(bp, wd, hg, true);
        }



        /**
         * Runs one effect without blocking the UI. A progress dialog is shown in onPreExecute and
         * dismissed in onPostExecute, both on the main thread.
         */
        private class ApplyingEffects extends AsyncTask<Void, Void, Bitmap> {
            private ProgressDialog progress=null;
            @Override
            protected Bitmap doInBackground(Void... params) {
                // This runs off the main thread. It reads the label field as it is when the task
                // runs, and the result replaces bitmapEffects before being shown in onPostExecute.
                bitmapEffects = data.addEffects(label);
                return bitmapEffects;
            }

            @Override
            protected void onPostExecute(Bitmap result) {
                photo.setImageBitmap(result);
                progress.dismiss();
                super.onPostExecute(result);
            }

            @Override
            protected void onPreExecute() {
                progress = ProgressDialog.show(SetFrame.this, null,
                        "Applying Effect ...");
                super.onPreExecute();
            }

        }

        /**
         * One adapter class serves the main menu and every sub-menu. A tap is handled by the
         * item's text label, not by which list it came from. Being an inner class, it reads and
         * writes the activity's fields directly.
         */
        public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

            List<Data> horizontalList = Collections.emptyList();
            Context context;


            public HorizontalAdapter(List<Data> horizontalList, Context context) {
                this.horizontalList = horizontalList;
                this.context = context;


            }

            @Override
            public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.horizontal_menu, parent, false);

                return new MyViewHolder(itemView);
            }

            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {

                holder.imageView.setImageResource(horizontalList.get(position).imageId);
                holder.txtview.setText(horizontalList.get(position).txt);

                holder.imageView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Once the image is saved, every menu tap only shows a toast.
                        if (saveIm == false) {
                            label = horizontalList.get(position).txt.toString();
                            if (label.equals("Effects")) {

                                // Data is rebuilt on the current working bitmap, so later effects
                                // start from the latest edits.
                                data = new List_data(bitmapEffects, frame);
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                // Each menu has its own toggle. After Effects has shown the row, a
                                // Frames tap still finds its flag true, so the row stays visible
                                // with the frames list in it, and a second Effects tap then hides
                                // it.
                                if (effects_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    effects_visibility = false;
                                } else if (effects_visibility.equals(false)) {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    effects_visibility = true;
                                }
                                horizontal_view_sub.setAdapter(effectsAdapter);

                            } else if (label.equals("Frames")) {
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                if (frames_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    frames_visibility = false;
                                } else {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    frames_visibility = true;
                                }
                                horizontal_view_sub.setAdapter(framesAdapter);
                            } else if (label.equals("Text")) {
                                // The result comes back in onActivityResult under request code 1.
                                Intent in = new Intent(SetFrame.this, Text_custom.class);
                                startActivityForResult(in, 1);

                            } else if (label.equals("BgColor")) {
                                element="BgColor";
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                if (Bgcolor_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    Bgcolor_visibility = false;
                                } else if (Bgcolor_visibility.equals(false)) {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    Bgcolor_visibility = true;
                                }
                                itemSelect = "bgcolor";
                                horizontal_view_sub.setAdapter(bgColorAdapter);

                            } else if (label.equals("Bground")) {
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                if (Background_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    Background_visibility = false;
                                } else if (Background_visibility.equals(false)) {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    Background_visibility = true;
                                }
                                itemSelect = "bground";
                                horizontal_view_sub.setAdapter(backgroundAdapter);

                            } else if (label.equals("SBorder")) {
                                element="SBorder";
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                if (SBorder_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    SBorder_visibility = false;
                                } else if (SBorder_visibility.equals(false)) {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    SBorder_visibility = true;
                                }
                                horizontal_view_sub.setAdapter(sBorderAdapter);

                            } else if (label.equals("MBorder")) {
                                element="MBorder";
                                sbar.setVisibility(View.INVISIBLE);
                                bgAlpha.setVisibility(View.INVISIBLE);
                                if (MBorder_visibility.equals(true)) {
                                    horizontal_view_sub.setVisibility(View.VISIBLE);
                                    MBorder_visibility = false;
                                } else if (MBorder_visibility.equals(false)) {
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    MBorder_visibility = true;
                                }
                                horizontal_view_sub.setAdapter(mBorderAdapter);


                            } else if (label.equals("Mirror")) {
                                // launchmode is set false just before the test, so the mirror
                                // branch runs on each tap. It shows the switch row, and the mirror
                                // output becomes the working photo.
                                launchmode = false;
                                if (launchmode.equals(false)) {
                                    switchln.setVisibility(View.VISIBLE);
                                    mirror = new Mirror(SetFrame.this, photo, bitmapEffects);
                                    bitmapEffects = mirror.getMirror();

                                }

                            }
                            // Second dispatch on the same label, using case-sensitive prefixes,
                            // where the first match wins. Main-menu labels such as "Effects" start
                            // with a capital letter and do not match these lowercase tests.
                            if (label.startsWith("f")) {
                                frameSelection=true;
                                frame.setVisibility(View.VISIBLE);
                                // getIdentifier is given a null type, so the returned name must
                                // carry its own type, as in type/entry. The frame drawable is
                                // scaled to the frame view's current size.
                                String name = data.setFrames(label);
                                int id = getResources().getIdentifier(name, null, getPackageName());
                                frameBmp =Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), id), frame.getWidth(), frame.getHeight(), true);
                                frame.setImageBitmap(frameBmp);

                            } else if (label.startsWith("e")) {

                                // The effect reads label inside the task, so it uses the value
                                // from this tap unless another tap changes it first.
                                new ApplyingEffects().execute();

                            }else if (label.startsWith("bg")) {
                                // The background drawable is scaled to the frame's size and set
                                // behind both the backdrop view and the photo view. Save draws bg
                                // at (0, 0) when in "images" mode.
                                background = "images";
                                String backgroundString = data.setBackground(label);
                                int id = getResources().getIdentifier(backgroundString, null, getPackageName());
                                bg = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), id), frame.getWidth(), frame.getHeight(), true);
                                Drawable ob = new BitmapDrawable(getResources(), bg);
                                bgImg.setBackgroundDrawable(ob);
                                photo.setBackgroundDrawable(ob);


                            } else if (label.startsWith("c")) {
                                // Colour items live only in the BgColor, SBorder and MBorder
                                // adapters. Their branches set element first, so element tells
                                // which of the three uses the tapped colour.
                                if(element.equals("BgColor")){
                                background = "color";
                                color = data.colorBg(label);
                                bgImg.setBackgroundColor(Color.parseColor(color));
                                photo.setBackgroundColor(Color.parseColor(color));
                            }else if(element.equals("SBorder")){
                                // SBorder stores its result in borderImg and only displays it;
                                // bitmapEffects is not reassigned, so each new colour starts again
                                // from the unbordered photo.
                                color = data.colorBg(label);
                                borderImg = borImg.addWhiteBorder(bitmapEffects,color, 10);
                                photo.setImageBitmap(borderImg);
                            }else if(element.equals("MBorder")){
                                color = data.colorBg(label);
                                // MBorder replaces the working photo, so repeated taps add one
                                // 10-pixel border on top of another.
                                bitmapEffects = borImg.addWhiteBorder(bitmapEffects,color, 10);
                                photo.setImageBitmap(bitmapEffects);
                            }
                            } else if(label.equals("Pip")){
                                // Pip toggles the opacity row and the seek bar, while the mode
                                // settings below are applied on each tap.
                                if(Pip_visibility.equals(true)) {
                                    bgAlpha.setVisibility(View.VISIBLE);
                                    sbar.setVisibility(View.VISIBLE);
                                    Pip_visibility=false;
                                }else if(Pip_visibility.equals(false)){
                                    bgAlpha.setVisibility(View.INVISIBLE);
                                    sbar.setVisibility(View.INVISIBLE);
                                    Pip_visibility=true;
                                }
                                    background = "pip";
                                    itemSelect = "pip";
                                    photo.setBackgroundColor(Color.TRANSPARENT);
                                    horizontal_view_sub.setVisibility(View.INVISIBLE);
                                    // A fresh copy of the original photo, sized for a 600-pixel
                                    // target and then scaled to the frame, is the unblurred
                                    // source. It is blurred with the current seekLoc for the
                                    // initial backdrop, and the result is stored in bgPip for
                                    // save.
                                    bgBlur = decodeUri(imageUrl,600);
                                    bgBlur= Bitmap.createScaledBitmap(bgBlur,frame.getWidth(),frame.getHeight(),true);
                                    bl = new Bgblur();
                                    Bitmap imblur = bl.fastblur(bgBlur, 1.0f, seekLoc);
                                    bgPip = imblur;
                                    initBlurEffect(bgBlur);
                                    Drawable obl = new BitmapDrawable(getResources(), imblur);
                                    bgImg.setBackgroundDrawable(obl);

                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "Image already saved, only share or create new", Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            }
            /**
             * Sets the seek bar to 0–100, starting at seekLoc. Each change blurs the unblurred
             * source again, so blurs never stack. Progress 0 shows the source unblurred but leaves
             * bgPip and seekLoc unchanged.
             */
            private void initBlurEffect(final Bitmap bgBlur){
                sbar.setMax(100);
                sbar.setKeyProgressIncrement(1);
                sbar.setProgress(seekLoc);
                    sbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar sb, int progress,boolean fromUser) {
                            if (progress == 0) {
                                Drawable obg = new BitmapDrawable(getResources(), bgBlur);
                                bgImg.setBackgroundDrawable(obg);
                            } else {
                                Log.e("seek......", "" + progress);
                                // Progress 25, for example, is passed as the third fastblur
                                // argument and also becomes the new seekLoc used by the next Pip
                                // tap.
                                Bitmap blurred = bl.fastblur(bgBlur, 1.0f, progress);
                                bgPip = blurred;
                                seekLoc = progress;
                                Drawable ob = new BitmapDrawable(getResources(), blurred);
                                bgImg.setBackgroundDrawable(ob);
                                bgImg.invalidate();
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });


            }

            /**
             * Row count equals the size of the list this adapter was built with.
             */
            @Override
            public int getItemCount() {
                return horizontalList.size();
            }

            /**
             * Holds the icon and caption views of one horizontal_menu row, so binding does not
             * look them up again.
             */
            public class MyViewHolder extends RecyclerView.ViewHolder {
                ImageView imageView;
                TextView txtview;

                public MyViewHolder(View view) {
                    super(view);
                    imageView = (ImageView) view.findViewById(R.id.imageview);
                    txtview = (TextView) view.findViewById(R.id.txtview);

                }
            }
        }

        }
