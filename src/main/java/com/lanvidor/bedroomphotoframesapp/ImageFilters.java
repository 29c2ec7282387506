package com.lanvidor.bedroomphotoframesapp;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.Random;

/**
 * The photo effects of the Effects menu. Each returns a new bitmap computed from src's pixels and
 * leaves src as it is. Channels are clamped to 0..255 and alpha is kept.
 */
public class ImageFilters {

    private interface PixelRule {
        int apply(int a, int r, int g, int b);
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }

    private static int argb(int a, double r, double g, double b) {
        return Color.argb(a, clamp(r), clamp(g), clamp(b));
    }

    private Bitmap perPixel(Bitmap src, PixelRule rule) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < pix.length; i++) {
            int p = pix[i];
            pix[i] = rule.apply(p >>> 24, (p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * One 3x3 convolution serves emboss, engrave, blur, mean removal and smooth: each channel is
     * the weighted sum of its neighbours (edge pixels standing in past the border), divided by
     * factor, plus offset.
     */
    private Bitmap convolute(Bitmap src, double[][] kernel, double factor, double offset) {
        int w = src.getWidth(), h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r = 0, g = 0, b = 0;
                for (int ky = 0; ky < 3; ky++) {
                    for (int kx = 0; kx < 3; kx++) {
                        int p = pix[Math.min(Math.max(y + ky - 1, 0), h - 1) * w + Math.min(Math.max(x + kx - 1, 0), w - 1)];
                        r += ((p >> 16) & 0xff) * kernel[ky][kx];
                        g += ((p >> 8) & 0xff) * kernel[ky][kx];
                        b += (p & 0xff) * kernel[ky][kx];
                    }
                }
                out[y * w + x] = argb(pix[y * w + x] >>> 24, r / factor + offset, g / factor + offset, b / factor + offset);
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Two tones: pixels brighter than mid grey turn white, the rest black. */
    public Bitmap applyBlackFilter(Bitmap src) {
        return perPixel(src, (a, r, g, b) -> (r + g + b) / 3 > 127 ? Color.argb(a, 255, 255, 255) : Color.argb(a, 0, 0, 0));
    }

    /** Raises one channel (1 red, 2 green, 3 blue) by percent. */
    public Bitmap applyBoostEffect(Bitmap src, final int type, final float percent) {
        final double k = 1 + percent / 100.0;
        return perPixel(src, (a, r, g, b) -> argb(a, type == 1 ? r * k : r, type == 2 ? g * k : g, type == 3 ? b * k : b));
    }

    public Bitmap applyBrightnessEffect(Bitmap src, final int value) {
        return perPixel(src, (a, r, g, b) -> argb(a, r + value, g + value, b + value));
    }

    /** Keeps each channel in proportion to its argument out of 255. */
    public Bitmap applyColorFilterEffect(Bitmap src, final double red, final double green, final double blue) {
        return perPixel(src, (a, r, g, b) -> argb(a, r * red / 255, g * green / 255, b * blue / 255));
    }

    /** Rounds each channel down to a multiple of bitOffset. */
    public Bitmap applyDecreaseColorDepthEffect(Bitmap src, final int bitOffset) {
        return perPixel(src, (a, r, g, b) -> Color.argb(a, r / bitOffset * bitOffset, g / bitOffset * bitOffset, b / bitOffset * bitOffset));
    }

    /** Spreads the channels away from mid grey, more for a larger value. */
    public Bitmap applyContrastEffect(Bitmap src, double value) {
        final double k = Math.pow((100 + value) / 100, 2);
        return perPixel(src, (a, r, g, b) -> argb(a, (r - 127.5) * k + 127.5, (g - 127.5) * k + 127.5, (b - 127.5) * k + 127.5));
    }

    public Bitmap applyEmbossEffect(Bitmap src) {
        return convolute(src, new double[][]{{-1, 0, -1}, {0, 4, 0}, {-1, 0, -1}}, 1, 127);
    }

    public Bitmap applyEngraveEffect(Bitmap src) {
        return convolute(src, new double[][]{{-2, 0, 0}, {0, 2, 0}, {0, 0, 0}}, 1, 95);
    }

    /** Random light specks: about one pixel in twenty turns white. */
    public Bitmap applyFleaEffect(Bitmap src) {
        final Random random = new Random();
        return perPixel(src, (a, r, g, b) -> random.nextInt(20) == 0 ? Color.argb(a, 255, 255, 255) : Color.argb(a, r, g, b));
    }

    public Bitmap applyGaussianBlurEffect(Bitmap src) {
        return convolute(src, new double[][]{{1, 2, 1}, {2, 4, 2}, {1, 2, 1}}, 16, 0);
    }

    /** Each channel goes through its own gamma: 255 * (c / 255) ^ (1 / gamma). */
    public Bitmap applyGammaEffect(Bitmap src, final double red, final double green, final double blue) {
        return perPixel(src, (a, r, g, b) -> argb(a, 255 * Math.pow(r / 255.0, 1 / red),
                255 * Math.pow(g / 255.0, 1 / green), 255 * Math.pow(b / 255.0, 1 / blue)));
    }

    public Bitmap applyGreyscaleEffect(Bitmap src) {
        return perPixel(src, (a, r, g, b) -> {
            double y = 0.299 * r + 0.587 * g + 0.114 * b;
            return argb(a, y, y, y);
        });
    }

    /** Multiplies each pixel's hue by level, around the colour wheel. */
    public Bitmap applyHueFilter(Bitmap src, final int level) {
        return perPixel(src, (a, r, g, b) -> hsv(a, r, g, b, hsv -> hsv[0] = (hsv[0] * level) % 360));
    }

    public Bitmap applyInvertEffect(Bitmap src) {
        return perPixel(src, (a, r, g, b) -> Color.argb(a, 255 - r, 255 - g, 255 - b));
    }

    /** Sharpens: each pixel minus its neighbours' mean. */
    public Bitmap applyMeanRemovalEffect(Bitmap src) {
        return convolute(src, new double[][]{{-1, -1, -1}, {-1, 9, -1}, {-1, -1, -1}}, 1, 0);
    }

    /** Transparent corners of radius round. */
    public Bitmap applyRoundCornerEffect(Bitmap src, float round) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), round, round, paint);
        return result;
    }

    /** Multiplies each pixel's saturation by level. */
    public Bitmap applySaturationFilter(Bitmap src, final int level) {
        return perPixel(src, (a, r, g, b) -> hsv(a, r, g, b, hsv -> hsv[1] = Math.min(1f, hsv[1] * level)));
    }

    /** The grey of each pixel, toned by depth times each channel's factor. */
    public Bitmap applySepiaToningEffect(Bitmap src, final int depth, final double red, final double green, final double blue) {
        return perPixel(src, (a, r, g, b) -> {
            double y = 0.299 * r + 0.587 * g + 0.114 * b;
            return argb(a, y + depth * red, y + depth * green, y + depth * blue);
        });
    }

    /** Blurs with the centre weighted by value against its eight neighbours. */
    public Bitmap applySmoothEffect(Bitmap src, double value) {
        return convolute(src, new double[][]{{1, 1, 1}, {1, value, 1}, {1, 1, 1}}, value + 8, 0);
    }

    /** Masks each pixel by the colour. */
    public Bitmap applyShadingFilter(Bitmap src, final int shadingColor) {
        return perPixel(src, (a, r, g, b) -> Color.argb(a, r, g, b) & (shadingColor | 0xFF000000));
    }

    /** Turns each pixel's hue by degree degrees. */
    public Bitmap applyTintEffect(Bitmap src, final int degree) {
        return perPixel(src, (a, r, g, b) -> hsv(a, r, g, b, hsv -> hsv[0] = (hsv[0] + degree) % 360));
    }

    private interface HsvRule {
        void apply(float[] hsv);
    }

    private static int hsv(int a, int r, int g, int b, HsvRule rule) {
        float[] hsv = new float[3];
        Color.RGBToHSV(r, g, b, hsv);
        rule.apply(hsv);
        return Color.HSVToColor(a, hsv);
    }
}
