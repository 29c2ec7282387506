/*
 * Supplies the thumbnail-and-label lists for the editor's menus and turns a picked label into what
 * applying it needs: a drawable reference string for frames and backgrounds, a hex colour string,
 * or a filtered bitmap. The labels in each sub_ list are the exact keys the matching method
 * checks: e1 to e30 for addEffects, f0 to f15 for setFrames, bg1 to bg10 for setBackground and c1
 * to c33 for colorBg. An entry added on one side therefore needs its partner on the other. The
 * bitmap given to the constructor is the only image state, and every effect is computed from it
 * afresh.
 */
package com.lanvidor.bedroomphotoframesapp;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class List_data {

   /**
    * Last value set by setFrames. It survives between calls, so a label with no case returns the
    * previous frame, or null before any label has matched.
    */
   private String frame;
   private String bg;
   private List<Data> data;
   /**
    * Does the pixel work for addEffects; one instance is made per List_data and reused for every
    * call.
    */
   private ImageFilters imgFilter;
   /**
    * Input to every addEffects call. Each call passes this bitmap rather than the previous call's
    * result, so this class never chains one effect onto another.
    */
   private Bitmap src;
   private ImageView img;


    /**
     * Only stores the bitmap and view and creates the filter helper; nothing is computed until a
     * method is called.
     */
    public List_data(Bitmap bmp,ImageView imgFrame){
       this.src=bmp;
       this.img=imgFrame;
       imgFilter=new ImageFilters();
   }


    /**
     * Builds a new list on every call, so a caller can change the returned list without affecting
     * later calls. Each Data pairs a drawable resource id with a label.
     */
    public List<Data> menu_effects(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.frame, "Frames"));
        data.add(new Data(R.drawable.effects,"Effects"));
        data.add(new Data(R.drawable.text,"Text"));
        data.add(new Data(R.drawable.colorbg,"BgColor"));
        data.add(new Data(R.drawable.bacground,"Bground"));
        data.add(new Data(R.drawable.pip,"Pip"));
        data.add(new Data(R.drawable.sborder,"SBorder"));
        data.add(new Data(R.drawable.mborder,"MBorder"));
        data.add(new Data(R.drawable.mirror,"Mirror"));

        return data;
    }


    /**
     * Thirty entries labelled e1 to e30 in order, each a key in addEffects, so the thumbnail at
     * zero-based position n stands for key e(n+1). Example: position 8 is e9, the
     * effect_color_depth_64 thumbnail, which addEffects maps to applyDecreaseColorDepthEffect with
     * 64.
     */
    public List<Data> sub_menu_effects(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.effect_black, "e1"));
        data.add(new Data(R.drawable.effect_boost_1, "e2"));
        data.add(new Data(R.drawable.effect_boost_2, "e3"));
        data.add(new Data(R.drawable.effect_boost_3, "e4"));
        data.add(new Data(R.drawable.effect_brightness, "e5"));
        data.add(new Data(R.drawable.effect_color_red, "e6"));
        data.add(new Data(R.drawable.effect_color_green,"e7"));
        data.add(new Data(R.drawable.effect_color_blue, "e8"));
        data.add(new Data(R.drawable.effect_color_depth_64, "e9"));
        data.add(new Data(R.drawable.effect_color_depth_32, "e10"));
        data.add(new Data(R.drawable.effect_contrast, "e11"));
        data.add(new Data(R.drawable.effect_emboss, "e12"));
        data.add(new Data(R.drawable.effect_engrave, "e13"));
        data.add(new Data(R.drawable.effect_flea, "e14"));
        data.add(new Data(R.drawable.effect_gaussian_blue, "e15"));
        data.add(new Data(R.drawable.effect_gamma, "e16"));
        data.add(new Data(R.drawable.effect_grayscale, "e17"));
        data.add(new Data(R.drawable.effect_hue, "e18"));
        data.add(new Data(R.drawable.effect_invert, "e19"));
        data.add(new Data(R.drawable.effect_mean_remove, "e20"));
        data.add(new Data(R.drawable.effect_round_corner, "e21"));
        data.add(new Data(R.drawable.effect_saturation,"e22"));
        data.add(new Data(R.drawable.effect_sepia, "e23"));
        data.add(new Data(R.drawable.effect_sepia_green, "e24"));
        data.add(new Data(R.drawable.effect_sepia_blue, "e25"));
        data.add(new Data(R.drawable.effect_smooth, "e26"));
        data.add(new Data(R.drawable.effect_sheding_cyan, "e27"));
        data.add(new Data(R.drawable.effect_sheding_yellow, "e28"));
        data.add(new Data(R.drawable.effect_sheding_green, "e29"));
        data.add(new Data(R.drawable.effect_tint, "e30"));

        return data;
    }

    public List<Data> sub_menu_frames(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.noframe, "f0"));
        data.add(new Data(R.drawable.frame1, "f1"));
        data.add(new Data(R.drawable.frame2, "f2"));
        data.add(new Data(R.drawable.frame3, "f3"));
        data.add(new Data(R.drawable.frame4, "f4"));
        data.add(new Data(R.drawable.frame5, "f5"));
        data.add(new Data(R.drawable.frame6, "f6"));
        data.add(new Data(R.drawable.frame7, "f7"));
        data.add(new Data(R.drawable.frame8, "f8"));
        data.add(new Data(R.drawable.frame9, "f9"));
        data.add(new Data(R.drawable.frame10, "f10"));
        data.add(new Data(R.drawable.frame11, "f11"));
        data.add(new Data(R.drawable.frame12, "f12"));
        data.add(new Data(R.drawable.frame13, "f13"));
        data.add(new Data(R.drawable.frame14, "f14"));
        data.add(new Data(R.drawable.frame15, "f15"));

        return data;
    }

    /**
     * Three entries whose labels are words rather than numbered keys, and no mapping method in
     * this class has a case for them: setBackground returns such a label unchanged, colorBg
     * returns null, setFrames returns the previous frame and addEffects returns src.
     */
    public List<Data> sub_menu_enhance(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.en1, "night"));
        data.add(new Data(R.drawable.en2,"backlit"));
        data.add(new Data(R.drawable.en3, "balance"));

        return data;
    }

    /**
     * Ten entries, bg1 to bg10, each a key in setBackground. The thumbnails are bgthumbN
     * drawables, while setBackground names bgN, so each thumbnail and its full image are separate
     * resources.
     */
    public List<Data> sub_background(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.bgthumb1, "bg1"));
        data.add(new Data(R.drawable.bgthumb2,"bg2"));
        data.add(new Data(R.drawable.bgthumb3, "bg3"));
        data.add(new Data(R.drawable.bgthumb4, "bg4"));
        data.add(new Data(R.drawable.bgthumb5, "bg5"));
        data.add(new Data(R.drawable.bgthumb6,"bg6"));
        data.add(new Data(R.drawable.bgthumb7, "bg7"));
        data.add(new Data(R.drawable.bgthumb8, "bg8"));
        data.add(new Data(R.drawable.bgthumb9, "bg9"));
        data.add(new Data(R.drawable.bgthumb10,"bg10"));


        return data;
    }


    /**
     * Thirty-three swatches, c1 to c33, each a key in colorBg; swatch cN is paired with the hex
     * value in colorBg's case for cN.
     */
    public List<Data> sub_backcolor(){
        List<Data> data=new ArrayList<Data>();

        data.add(new Data(R.drawable.c1, "c1"));
        data.add(new Data(R.drawable.c2,"c2"));
        data.add(new Data(R.drawable.c3, "c3"));
        data.add(new Data(R.drawable.c4, "c4"));
        data.add(new Data(R.drawable.c5, "c5"));
        data.add(new Data(R.drawable.c6,"c6"));
        data.add(new Data(R.drawable.c7, "c7"));
        data.add(new Data(R.drawable.c8, "c8"));
        data.add(new Data(R.drawable.c9, "c9"));
        data.add(new Data(R.drawable.c10,"c10"));
        data.add(new Data(R.drawable.c11, "c11"));
        data.add(new Data(R.drawable.c12, "c12"));
        data.add(new Data(R.drawable.c13, "c13"));
        data.add(new Data(R.drawable.c14,"c14"));
        data.add(new Data(R.drawable.c15, "c15"));
        data.add(new Data(R.drawable.c16, "c16"));
        data.add(new Data(R.drawable.c17, "c17"));
        data.add(new Data(R.drawable.c18,"c18"));
        data.add(new Data(R.drawable.c19, "c19"));
        data.add(new Data(R.drawable.c20, "c20"));
        data.add(new Data(R.drawable.c21, "c21"));
        data.add(new Data(R.drawable.c22,"c22"));
        data.add(new Data(R.drawable.c23, "c23"));
        data.add(new Data(R.drawable.c24, "c24"));
        data.add(new Data(R.drawable.c25, "c25"));
        data.add(new Data(R.drawable.c26,"c26"));
        data.add(new Data(R.drawable.c27, "c27"));
        data.add(new Data(R.drawable.c28, "c28"));
        data.add(new Data(R.drawable.c29, "c29"));
        data.add(new Data(R.drawable.c30,"c30"));
        data.add(new Data(R.drawable.c31, "c31"));
        data.add(new Data(R.drawable.c32, "c32"));
        data.add(new Data(R.drawable.c33, "c33"));

        return data;
    }

    public String setFrames(String menu){
        switch(menu){
            case "f0":
                frame="@drawable/f0";
                break;
            case "f1":
                frame="@drawable/f1";
                break;
            case "f2":
                frame="@drawable/f2";
                break;
            case "f3":
                frame="@drawable/f3";
                break;
            case "f4":
                frame="@drawable/f4";
                break;
            case "f5":
                frame="@drawable/f5";
                break;
            case "f6":
                frame="@drawable/f6";
                break;
            case "f7":
                frame="@drawable/f7";
                break;
            case "f8":
                frame="@drawable/f8";
                break;
            case "f9":
                frame="@drawable/f9";
                break;
            case "f10":
                frame="@drawable/f10";
                break;
            case "f11":
                frame="@drawable/f11";
                break;
            case "f12":
                frame="@drawable/f12";
                break;
            case "f13":
                frame="@drawable/f13";
                break;
            case "f14":
                frame="@drawable/f14";
                break;
            case "f15":
                frame="@drawable/f15";
                break;
        }

        return frame;
    }

    public String setBackground(String bg){
        switch(bg){
            case "bg1":
                bg="@drawable/bg1";
                break;
            case "bg2":
                bg="@drawable/bg2";
                break;
            case "bg3":
                bg="@drawable/bg3";
                break;
            case "bg4":
                bg="@drawable/bg4";
                break;
            case "bg5":
                bg="@drawable/bg5";
                break;
            case "bg6":
                bg="@drawable/bg6";
                break;
            case "bg7":
                bg="@drawable/bg7";
                break;
            case "bg8":
                bg="@drawable/bg8";
                break;
            case "bg9":
                bg="@drawable/bg9";
                break;
            case "bg10":
                bg="@drawable/bg10";
                break;
        }

        return bg;
    }

    /**
     * Returns a "#rrggbb" string, the form Color.parseColor accepts; for example, c5 gives
     * "#ff0000". col starts as null and only a matching case assigns it, so any label outside c1
     * to c33 returns null, on which Color.parseColor would throw.
     */
    public String colorBg(String color){
       String col = null;

        switch (color){
            case "c1":
               col="#ffffff";
                break;
            case "c2":
                col="#c0c0c0";
                break;
            case "c3":
                col="#808080";
                break;
            case "c4":
                col="#000000";
                break;
            case "c5":
                col="#ff0000";
                break;
            case "c6":
                col="#800000";
                break;
            case "c7":
                col="#ffff00";
                break;
            case "c8":
                col="#808000";
                break;
            case "c9":
                col="#00ff00";
                break;
            case "c10":
                col="#008000";
                break;
            case "c11":
                col="#00ffff";
                break;
            case "c12":
                col="#008080";
                break;
            case "c13":
                col="#0000ff";
                break;
            case "c14":
                col="#000080";
                break;
            case "c15":
                col="#ff00ff";
                break;
            case "c16":
                col="#800080";
                break;
            case "c17":
                col="#ff7f50";
                break;
            case "c18":
                col="#6495ed";
                break;
            case "c19":
                col="#fff8dc";
                break;
            case "c20":
                col="#dc143c";
                break;
            case "c21":
                col="#b22222";
                break;
            case "c22":
                col="#008b8b";
                break;
            case "c23":
                col="#b8860b";
                break;
            case "c24":
                col="#1e90ff";
                break;
            case "c25":
                col="#ff1493";
                break;
            case "c26":
                col="#bdb76b";
                break;
            case "c27":
                col="#00ced1";
                break;
            case "c28":
                col="#2f4f4f";
                break;
            case "c29":
                col="#ff8c00";
                break;
            case "c30":
                col="#9932cc";
                break;
            case "c31":
                col="#483d8b";
                break;
            case "c32":
                col="#e9967a";
                break;
            case "c33":
                col="#8fbc8f";
                break;
        }
        return col;
    }



    /**
     * Tests the label against each key in turn and applies the single matching filter to src with
     * fixed arguments. effects starts as src, so an unknown label returns the source bitmap object
     * itself, not a copy. menu must be non-null, since the first equals call would otherwise throw
     * NullPointerException.
     */
    public Bitmap addEffects(String menu){
        Bitmap effects=src;

        if(menu.equals("e1")){
            effects=imgFilter.applyBlackFilter(src);
        }
        else if(menu.equals("e2")){
            effects=imgFilter.applyBoostEffect(src,1,40);
        }
        else if(menu.equals("e3")){
            effects=imgFilter.applyBoostEffect(src,2,30);
        }
        else if(menu.equals("e4")){
            effects=imgFilter.applyBoostEffect(src,3,67);
        }
        else if(menu.equals("e5")){
            effects=imgFilter.applyBrightnessEffect(src,80);
        }
        else if(menu.equals("e6")){
            effects=imgFilter.applyColorFilterEffect(src,255, 0, 0);
        }
        else if(menu.equals("e7")){
            effects=imgFilter.applyColorFilterEffect(src,0, 255, 0);
        }
        else if(menu.equals("e8")){
            effects=imgFilter.applyColorFilterEffect(src,0, 0, 255);
        }
        else if(menu.equals("e9")){
            effects=imgFilter.applyDecreaseColorDepthEffect(src,64);
        }
        else if(menu.equals("e10")){
            effects=imgFilter.applyDecreaseColorDepthEffect(src,32);
        }
        else if(menu.equals("e11")){
            effects=imgFilter.applyContrastEffect(src,70);
        }
        else if(menu.equals("e12")){
            effects=imgFilter.applyEmbossEffect(src);
        }
        else if(menu.equals("e13")){
            effects=imgFilter.applyEngraveEffect(src);
        }
        else if(menu.equals("e14")){
            effects=imgFilter.applyFleaEffect(src);
        }
        else if(menu.equals("e15")){
            effects=imgFilter.applyGaussianBlurEffect(src);
        }
        else if(menu.equals("e16")){
            effects=imgFilter.applyGammaEffect(src,1.8,1.8,1.8);
        }
        else if(menu.equals("e17")){
            effects=imgFilter.applyGreyscaleEffect(src);
        }
        else if(menu.equals("e18")){
            effects=imgFilter.applyHueFilter(src,2);
        }
        else if(menu.equals("e19")){
            effects=imgFilter.applyInvertEffect(src);
        }
        else if(menu.equals("e20")){
            effects=imgFilter.applyMeanRemovalEffect(src);
        }
        else if(menu.equals("e21")){
            effects=imgFilter.applyRoundCornerEffect(src,45);
        }
        else if(menu.equals("e22")){
            effects=imgFilter.applySaturationFilter(src,1);
        }
        else if(menu.equals("e23")){
            // e23 to e25 pass the same first argument and differ only in the three trailing
            // factors.
            effects=imgFilter.applySepiaToningEffect(src,10,1.5,0.60,0.12);
        }
        else if(menu.equals("e24")){
            effects=imgFilter.applySepiaToningEffect(src,10,0.88,2.45,1.43);
        }
        else if(menu.equals("e25")){
            effects=imgFilter.applySepiaToningEffect(src,10,1.2,0.87,2.10);
        }
        else if(menu.equals("e26")){
            effects=imgFilter.applySmoothEffect(src,100);
        }
        else if(menu.equals("e27")){
            effects=imgFilter.applyShadingFilter(src,0xFF00FFFF); //cyan
        }
        else if(menu.equals("e28")){
            effects=imgFilter.applyShadingFilter(src,0xFFFFFF00);  //yellow
        }
        else if(menu.equals("e29")){
            effects=imgFilter.applyShadingFilter(src,0xFF00FF00); //green
        }
        else if(menu.equals("e30")){
            effects=imgFilter.applyTintEffect(src,100);
        }

        return effects;
    }

}
