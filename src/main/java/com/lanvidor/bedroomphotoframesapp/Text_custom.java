/*
 * Lets the user build a styled caption in the txt TextView and hands it back to the calling
 * activity as an image. The text comes from an input dialog and the size from the seek bar.
 * MenuClick sets the style and switches panels. Color and font come from one horizontal
 * RecyclerView whose adapter is swapped between a color list and a font list. ApplyColor is set in
 * alertBox before the color list is attached, and it tells the adapter's click handler whether a
 * tapped color goes to the text or to the background. On accept the TextView is rendered to a
 * bitmap, PNG-compressed, Base64-encoded and returned through setResult before the activity
 * finishes.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

public class Text_custom extends Activity{
    /**
     * Same object as the activity; customDialog uses it for its inflater and dialog builder.
     */
    final Context context = this;

    private Button button;
    private LinearLayout ln1,ln2;
    private TextView txt;
    private ImageView drawText;
    private EditText userInput;
    private SeekBar sbar;
    /**
     * Last seek bar progress, applied directly as the text size, or 25 when accept runs before the
     * bar was moved.
     */
    private int value;

    private RecyclerView horizontal_view_sub;
    private HorizontalAdapter colorAdapter, familyAdapter;
    private LinearLayoutManager horizontalLayoutManager, horizontalLayoutManager1;
    private Bitmap bmp;

    private Text_data data;
    private Converter convert;

    private String color;
    private String colorBG;
    /**
     * Holds "Text" or "Background" once a button in alertBox has been pressed, which is the only
     * place colorAdapter gets attached, so it is set before any color item can be tapped.
     */
    private String ApplyColor;
    private String txtFinal;
    private Typeface face;

    /**
     * These flags record whether the user picked a color, a font or a size, so the accept branch
     * fills in defaults only for the settings left untouched.
     */
    private Boolean colorChoose = false;
    private Boolean faceChoose = false;
    private Boolean valueChoose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_custom);

        horizontal_view_sub = (RecyclerView) findViewById(R.id.horizontal_recycler_view1);
        ln1 = (LinearLayout) findViewById(R.id.lncolor);
        ln2 = (LinearLayout) findViewById(R.id.lnsetting);
        drawText = (ImageView) findViewById(R.id.accept);
        sbar = (SeekBar) findViewById(R.id.seekBar);
        txt = (TextView) findViewById(R.id.txtResult);
        data = new Text_data();
        convert = new Converter(this);
        // Starting font, loaded from the app assets; the accept branch reloads the same file when
        // no font was picked.
        face = Typeface.createFromAsset(getAssets(), "fonts/bernadette.ttf");
        txt.setTypeface(face);
        txtFinal = txt.getText().toString();

        // Both adapters are built once from fresh Text_data lists and take the application as
        // context; the single recycler view shows whichever one MenuClick or alertBox attached
        // last.
        colorAdapter = new HorizontalAdapter(data.txt_backcolor(), getApplication());
        familyAdapter = new HorizontalAdapter(data.txt_family(), getApplication());

        horizontalLayoutManager = new LinearLayoutManager(Text_custom.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_view_sub.setLayoutManager(horizontalLayoutManager);

        horizontalLayoutManager1 = new LinearLayoutManager(Text_custom.this, LinearLayoutManager.HORIZONTAL, false);
        horizontal_view_sub.setLayoutManager(horizontalLayoutManager1);

        // The drawing cache is switched on so txt's rendered pixels can be read as a bitmap; bmp
        // takes the cache as it stands when onCreate runs.
        txt.setDrawingCacheEnabled(true);
        bmp = txt.getDrawingCache();

        sbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener(){
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
                // Progress maps one to one onto the size passed to setTextSize, so progress 40
                // gives 40 scaled pixels and progress 0 gives size 0.
                value = progress;
                txt.setTextSize(value);
                valueChoose = true;
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar){
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar){
            }
        });
    }

    /**
     * Renders text into a new bitmap of textWidth by textHeight. The whole bitmap is first filled
     * with BGColor, then the text is laid out centered, wrapped at textWidth and drawn from the
     * top-left. If fontfam is null, style is used as is; otherwise fontfam gets style's style
     * bits, or NORMAL when style is null. Both color strings go through Color.parseColor, for
     * example "#ff0000". Lines that run past textHeight fall outside the bitmap and are clipped.
     */
    public Bitmap drawText(String text, Typeface style, Typeface fontfam,String color, String BGColor,
                           int textWidth, int textHeight,int textSize) {

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor(color));
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(fontfam == null ? style : Typeface.create(fontfam, style == null ? Typeface.NORMAL : style.getStyle()));

        // A spacing multiplier of 1.0 and an extra of 0 keep the font's own line height, and
        // includePad false adds no extra top or bottom padding.
        StaticLayout mTextLayout = new StaticLayout(text, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        Bitmap b = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(BGColor));

        // draw panel
        c.drawPaint(paint);
        // save and restore keep the translation local to the text layout; with an offset of 0,0
        // the text starts at the canvas origin.
        c.save();
        c.translate(0, 0);

        mTextLayout.draw(c);
        c.restore();
        return b;
    }

    /**
     * Dispatches clicks by view id; ids not listed fall to default and do nothing.
     */
    public void MenuClick(View v){
        switch(v.getId()){
            case R.id.reg:
                // With a null family, TextView falls back to the default typeface in the given
                // style, so these four buttons drop any asset font set earlier.
                txt.setTypeface(null, Typeface.NORMAL);
                break;
            case R.id.italic:
                txt.setTypeface(null, Typeface.ITALIC);
                break;
            case R.id.bold:
                txt.setTypeface(null, Typeface.BOLD);
                break;
            case R.id.bolditalic:
                txt.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case R.id.colorfill:
                // alertBox only shows the dialog and returns, so toggle reveals the list panel at
                // once; the color adapter is attached later, when a dialog button is pressed.
                alertBox();
                toggle();
                break;
            case R.id.accept:
                // Defaults for settings the user never touched: black, the starting font and size
                // 25.
                if (colorChoose == false) {
                    color = "#000000";
                }
                if (faceChoose == false) {
                    face = Typeface.createFromAsset(getAssets(), "fonts/bernadette.ttf");
                }
                if (valueChoose == false) {
                    value = 25;
                }
                // The image comes from the TextView as displayed, through convert.ConvertView and
                // then encodeFromString. The caller receives it under "imageText", with "page" set
                // to "textcustom".
                Bitmap bm = convert.ConvertView(txt);
                String en = encodeFromString(bm);
                Intent intent = new Intent(this, SetFrame.class);
                Bundle extra = new Bundle();
                extra.putString("imageText", en);
                extra.putString("page","textcustom");
                intent.putExtras(extra);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // setResult must run before finish so the result reaches the activity that started
                // this one.
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.txtResult:
                customDialog();
                break;
            case R.id.editt:
                customDialog();
                break;
            case R.id.txtsett:
                // Shows the settings panel and hides the list panel, the reverse of toggle.
                ln1.setVisibility(View.INVISIBLE);
                ln2.setVisibility(View.VISIBLE);
                break;
            case R.id.family:
                // Font labels start with "fam", so taps in this list take the font branch and
                // never read ApplyColor.
                horizontal_view_sub.setAdapter(familyAdapter);
                toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
    }

    /**
     * Inner, non-static adapter, so its click handler writes the activity's fields and txt
     * directly. Each row shows a Data item's imageId and txt label. Only a tap on the image acts,
     * choosing a color or a font from the label's prefix.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {
        Context context;
        /**
         * Empty until the constructor replaces it with the given list, which is kept by reference.
         */
        List<Data> horizontalList = Collections.emptyList();

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;
            public TextView txtview;

            public MyViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.imageview);
                txtview = (TextView) view.findViewById(R.id.txtview);
            }
        }
        public HorizontalAdapter(List<Data> horizontalList, Context context){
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
                    // The label decides the action: a "c" prefix is a color key for colorBg and a
                    // "fam" prefix is a font key for textFamily. The color test runs first, and no
                    // font label starts with "c".
                    String label = horizontalList.get(position).txt.toString();
                    if(label.startsWith("c")){
                        if(ApplyColor.equals("Text")){
                            // For example "c5" gives "#ff0000" both for the stored color and for
                            // the parsed text color.
                            color = data.colorBg(label);
                            txt.setTextColor(Color.parseColor(data.colorBg(label)));
                        }
                        else if(ApplyColor.equals("Background")) {
                            colorBG = data.colorBg(label);
                            txt.setBackgroundColor(Color.parseColor(data.colorBg(label)));
                        }
                        colorChoose = true;
                    }
                    else if(label.startsWith("fam")){
                        // For example "fam2" becomes "fonts/blazed.ttf".
                        String family = "fonts/"+data.textFamily(label);

                        face=Typeface.createFromAsset(getAssets(), family);
                        txt.setTypeface(face);
                        faceChoose = true;
                    }

                }
            });
        }
        @Override
        public int getItemCount() {
            return horizontalList.size();
        }
    }

    /**
     * Quality 100 has no effect for PNG, which is lossless. Base64.DEFAULT breaks the output into
     * lines, so the returned string contains newline characters.
     */
    public static String encodeFromString(Bitmap bm){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Asks where the next color goes. Each button stores its target in ApplyColor and attaches
     * colorAdapter; dismissing the dialog leaves both unchanged.
     */
    private void alertBox(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(Text_custom.this);
        builder.setMessage("Set Color to:");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Text",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ApplyColor = "Text";
                        horizontal_view_sub.setAdapter(colorAdapter);
                        dialog.cancel();
                    }
                });

        builder.setNegativeButton(
                "Background",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ApplyColor = "Background";
                        horizontal_view_sub.setAdapter(colorAdapter);
                        dialog.cancel();
                    }
                });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Shows an input dialog for the caption that can be closed only through its buttons; OK writes
     * the result into txt.
     */
    private void customDialog(){
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_text, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        // userInput is reassigned on each call, so the OK handler reads the field of the dialog
        // currently shown.
        userInput = (EditText) promptsView.findViewById(R.id.editTextDialogUserInput);
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Empty or whitespace-only input restores the placeholder "Click
                                // to edit Text". Other input is set as typed, spaces included,
                                // since trim is used only for the test.
                                if (userInput.getText().toString().trim().equals("")) {
                                    txt.setText("Click to edit Text");
                                }
                                else {
                                    txt.setText(userInput.getText());
                                }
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

    private void toggle(){
        // INVISIBLE keeps each panel's space in the layout, so switching panels does not shift the
        // other views.
        ln1.setVisibility(View.VISIBLE);
        ln2.setVisibility(View.INVISIBLE);
    }
}
