/*
 * Supplies the pickers' data and lookups. Two builders list the color swatches and font previews
 * as Data items of drawable id plus label, and two switch tables turn those labels into a hex
 * color string or a font asset file name. Labels are the join key: txt_backcolor produces c1 to
 * c33 and colorBg handles exactly those, while txt_family produces fam1 to fam29 and textFamily
 * handles exactly those. The class keeps no state, so every call builds a new list and any
 * instance gives the same answers. An unknown label makes both lookups return null.
 */
package com.lanvidor.bedroomphotoframesapp;

import java.util.ArrayList;
import java.util.List;

/**
 * No fields, so creating one per activity costs only the object.
 */
public class Text_data {
    /**
     * Builds 33 color items in display order; the "c" prefix of each label is what the adapter's
     * click handler tests before looking the color up in colorBg.
     */
    public List<Data> txt_backcolor() {
        List<Data> data = new ArrayList<>();
        // The drawable and the label share a name, so adding a color means a new drawable, a new
        // item here and a matching case in colorBg.
        data.add(new Data(R.drawable.c1, "c1"));
        data.add(new Data(R.drawable.c2, "c2"));
        data.add(new Data(R.drawable.c3, "c3"));
        data.add(new Data(R.drawable.c4, "c4"));
        data.add(new Data(R.drawable.c5, "c5"));
        data.add(new Data(R.drawable.c6, "c6"));
        data.add(new Data(R.drawable.c7, "c7"));
        data.add(new Data(R.drawable.c8, "c8"));
        data.add(new Data(R.drawable.c9, "c9"));
        data.add(new Data(R.drawable.c10, "c10"));
        data.add(new Data(R.drawable.c11, "c11"));
        data.add(new Data(R.drawable.c12, "c12"));
        data.add(new Data(R.drawable.c13, "c13"));
        data.add(new Data(R.drawable.c14, "c14"));
        data.add(new Data(R.drawable.c15, "c15"));
        data.add(new Data(R.drawable.c16, "c16"));
        data.add(new Data(R.drawable.c17, "c17"));
        data.add(new Data(R.drawable.c18, "c18"));
        data.add(new Data(R.drawable.c19, "c19"));
        data.add(new Data(R.drawable.c20, "c20"));
        data.add(new Data(R.drawable.c21, "c21"));
        data.add(new Data(R.drawable.c22, "c22"));
        data.add(new Data(R.drawable.c23, "c23"));
        data.add(new Data(R.drawable.c24, "c24"));
        data.add(new Data(R.drawable.c25, "c25"));
        data.add(new Data(R.drawable.c26, "c26"));
        data.add(new Data(R.drawable.c27, "c27"));
        data.add(new Data(R.drawable.c28, "c28"));
        data.add(new Data(R.drawable.c29, "c29"));
        data.add(new Data(R.drawable.c30, "c30"));
        data.add(new Data(R.drawable.c31, "c31"));
        data.add(new Data(R.drawable.c32, "c32"));
        data.add(new Data(R.drawable.c33, "c33"));

        // A new mutable ArrayList each call; the adapter keeps it by reference, so the list's
        // order is the on-screen order.
        return data;
    }

    /**
     * Builds 29 font items in display order; each label starts with "fam" and must have a case in
     * textFamily.
     */
    public List<Data> txt_family(){
        List<Data> data = new ArrayList<>();
        // The drawable is a preview of the font; the label, not the drawable name, selects the
        // file.
        data.add(new Data(R.drawable.bernadette,"fam1"));
        data.add(new Data(R.drawable.blazed,"fam2"));
        data.add(new Data(R.drawable.bloody,"fam3"));
        data.add(new Data(R.drawable.bonzai,"fam4"));
        data.add(new Data(R.drawable.butterflies,"fam5"));
        data.add(new Data(R.drawable.celticmd,"fam6"));
        data.add(new Data(R.drawable.chinese,"fam7"));
        data.add(new Data(R.drawable.curlystars,"fam8"));
        data.add(new Data(R.drawable.dkmoonlight,"fam9"));
        data.add(new Data(R.drawable.dynamix,"fam10"));
        data.add(new Data(R.drawable.flame,"fam11"));
        data.add(new Data(R.drawable.flaming_tears,"fam12"));
        data.add(new Data(R.drawable.glitter_campus,"fam13"));
        data.add(new Data(R.drawable.hotsecretary,"fam14"));
        data.add(new Data(R.drawable.infinite_stroke_bolder,"fam15"));
        data.add(new Data(R.drawable.it_scary_now,"fam16"));
        data.add(new Data(R.drawable.jandahappyday,"fam17"));
        data.add(new Data(R.drawable.jelly_crazies,"fam18"));
        data.add(new Data(R.drawable.manga_style,"fam19"));
        data.add(new Data(R.drawable.royal_inferno,"fam20"));
        data.add(new Data(R.drawable.shanghai,"fam21"));
        data.add(new Data(R.drawable.spiri,"fam22"));
        data.add(new Data(R.drawable.sportsjersey,"fam23"));
        data.add(new Data(R.drawable.stitch_school,"fam24"));
        data.add(new Data(R.drawable.supermario,"fam25"));
        data.add(new Data(R.drawable.sweet_sensations_personal_use,"fam26"));
        data.add(new Data(R.drawable.varsity_regular,"fam27"));
        data.add(new Data(R.drawable.zenzai_itachi,"fam28"));
        data.add(new Data(R.drawable.zombiecontrolcond,"fam29"));

        return data;
    }

    /**
     * Maps a color label to a "#rrggbb" string that Color.parseColor accepts, for example "c13" to
     * "#0000ff" and "c1" to "#ffffff". The match is exact and case-sensitive, so "C1" or a label
     * outside c1 to c33 returns null. A null argument throws NullPointerException, since a switch
     * on a String reads its hash code.
     */
    public String colorBg(String color)
    {
        // Stays null when no case matches.
        String col = null;
        switch (color) {
            case "c1":  col = "#ffffff";
                break;
            case "c2":  col = "#c0c0c0";
                break;
            case "c3":  col = "#808080";
                break;
            case "c4":  col = "#000000";
                break;
            case "c5":  col = "#ff0000";
                break;
            case "c6":  col = "#800000";
                break;
            case "c7":  col = "#ffff00";
                break;
            case "c8":  col = "#808000";
                break;
            case "c9":  col = "#00ff00";
                break;
            case "c10":  col = "#008000";
                break;
            case "c11":  col = "#00ffff";
                break;
            case "c12":  col = "#008080";
                break;
            case "c13":  col = "#0000ff";
                break;
            case "c14":  col = "#000080";
                break;
            case "c15":  col = "#ff00ff";
                break;
            case "c16":  col = "#800080";
                break;
            case "c17":  col = "#ff7f50";
                break;
            case "c18":  col = "#6495ed";
                break;
            case "c19":  col = "#fff8dc";
                break;
            case "c20":  col = "#dc143c";
                break;
            case "c21":  col = "#b22222";
                break;
            case "c22":  col = "#008b8b";
                break;
            case "c23":  col = "#b8860b";
                break;
            case "c24":  col = "#1e90ff";
                break;
            case "c25":  col = "#ff1493";
                break;
            case "c26":  col = "#bdb76b";
                break;
            case "c27":  col = "#00ced1";
                break;
            case "c28":  col = "#2f4f4f";
                break;
            case "c29":  col = "#ff8c00";
                break;
            case "c30":  col = "#9932cc";
                break;
            case "c31":  col = "#483d8b";
                break;
            case "c32":  col = "#e9967a";
                break;
            case "c33":  col = "#8fbc8f";
                break;
        }
        return col;
    }

    /**
     * Maps a font label to a bare file name, for example "fam3" to "bloody.TTF"; the caller
     * prepends "fonts/" to form the asset path. The names mix upper and lower case and two
     * extensions, and they must match the asset files character for character, so they cannot be
     * normalized. Unknown labels return null, and a null argument throws NullPointerException as
     * in colorBg.
     */
    public String textFamily(String family){
        // Left null when the label matches no case.
        String fam = null;
        switch(family){
            case "fam1": fam = "bernadette.ttf";
                break;
            case "fam2": fam = "blazed.ttf";
                break;
            case "fam3": fam = "bloody.TTF";
                break;
            case "fam4": fam = "bonzai.ttf";
                break;
            case "fam5": fam = "butterflies.ttf";
                break;
            case "fam6": fam = "celticmd.ttf";
                break;
            case "fam7": fam = "chinese.ttf";
                break;
            case "fam8": fam = "curlystars.ttf";
                break;
            case "fam9": fam = "dkmoonlight.ttf";
                break;
            case "fam10": fam = "dynamix.ttf";
                break;
            case "fam11": fam = "flame.ttf";
                break;
            case "fam12": fam = "flaming_tears.ttf";
                break;
            case "fam13": fam = "glitter_campus.ttf";
                break;
            case "fam14": fam = "hotsecretary.ttf";
                break;
            // This is the only entry with an .otf extension; the rest end in .ttf or .TTF.
            case "fam15": fam = "infinite_stroke_bolder.otf";
                break;
            case "fam16": fam = "it_scary_now.ttf";
                break;
            case "fam17": fam = "jandahappyday.ttf";
                break;
            case "fam18": fam = "Jelly_crazies.ttf";
                break;
            case "fam19": fam = "manga_style.ttf";
                break;
            case "fam20": fam = "royal-inferno.ttf";
                break;
            case "fam21": fam = "shanghai.ttf";
                break;
            case "fam22": fam = "spiral.TTF";
                break;
            case "fam23": fam = "sportsjersey.ttf";
                break;
            case "fam24": fam = "stitch_school.ttf";
                break;
            case "fam25": fam = "supermario.ttf";
                break;
            case "fam26": fam = "sweet_sensations_personal_use.ttf";
                break;
            case "fam27": fam = "varsity_regular.ttf";
                break;
            case "fam28": fam = "zenzai_itachi.ttf";
                break;
            case "fam29": fam = "zombiecontrolcond.ttf";
                break;

        }
        // Returned without a fallback, so a caller building a path from it gets the text "null"
        // when the label is unknown.
        return fam;
    }


}
