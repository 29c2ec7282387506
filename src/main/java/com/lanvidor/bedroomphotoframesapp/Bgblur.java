package com.lanvidor.bedroomphotoframesapp;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur, once across and once down. Each pass keeps a running sum over
 * a sliding window, so its cost does not grow with the radius.
 */
public class Bgblur {

    /**
     * Returns sentBitmap scaled by scale and blurred with the given radius; sentBitmap is left as
     * it is. A radius below 1 gives it scaled, unblurred.
     */
    public Bitmap fastblur(Bitmap sentBitmap, float scale, int radius) {
        int w = Math.max(1, Math.round(sentBitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(sentBitmap.getHeight() * scale));
        Bitmap scaled = Bitmap.createScaledBitmap(sentBitmap, w, h, false);
        if (radius < 1) {
            return scaled;
        }
        int[] pix = new int[w * h];
        scaled.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int y = 0; y < h; y++) {
            blurLine(pix, tmp, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(tmp, pix, x, w, h, radius);
        }
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Averages each of n pixels, step apart from start, over the window i-radius..i+radius,
     * the edge pixels standing in for those outside the line.
     */
    private void blurLine(int[] in, int[] out, int start, int step, int n, int radius) {
        int div = radius * 2 + 1;
        int a = 0, r = 0, g = 0, b = 0;
        for (int i = -radius; i <= radius; i++) {
            int p = in[start + Math.min(Math.max(i, 0), n - 1) * step];
            a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
        }
        for (int i = 0; i < n; i++) {
            out[start + i * step] = (a / div) << 24 | (r / div) << 16 | (g / div) << 8 | (b / div);
            int p = in[start + Math.min(i + radius + 1, n - 1) * step];
            int q = in[start + Math.max(i - radius, 0) * step];
            a += (p >>> 24) - (q >>> 24);
            r += ((p >> 16) & 0xff) - ((q >> 16) & 0xff);
            g += ((p >> 8) & 0xff) - ((q >> 8) & 0xff);
            b += (p & 0xff) - (q & 0xff);
        }
    }
}
