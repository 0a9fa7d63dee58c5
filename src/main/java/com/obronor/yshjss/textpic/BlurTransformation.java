/*
 * Glide bitmap transformation. It scales the image down by the sampling factor, blurs the pixel
 * array in place with a box blur, first along rows and then along columns, and returns a pooled
 * ARGB_8888 bitmap at the reduced size rather than at outWidth by outHeight. Glide's disk cache
 * key, equals and hashCode are all built from radius and sampling, so requests with the same
 * settings share cached results.
 */
package com.obronor.yshjss.textpic;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Box blur of the given radius over the image scaled down by sampling. */
public class BlurTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key that keeps this transformation's entries apart from those of other
     * transformations.
     */
    private static final String ID = "com.obronor.yshjss.textpic.BlurTransformation";
    private final int radius, sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, 1080×720 with sampling 4 gives 270×180. Math.max keeps tiny images at least
        // 1 pixel wide, and sampling must not be 0, because integer division by zero throws.
        int w = Math.max(1, toTransform.getWidth() / sampling), h = Math.max(1, toTransform.getHeight() / sampling);
        int[] px = new int[w * h];
        Bitmap.createScaledBitmap(toTransform, w, h, true).getPixels(px, 0, w, 0, 0, w, h);
        // Row pass: each of the h lines is w pixels long, with neighbours 1 apart and lines
        // starting w apart.
        blur(px, w, h, 1, w);
        // Column pass: each of the w lines is h pixels long, with neighbours w apart and lines
        // starting 1 apart, so pixel (row i, column l) sits at index l + i*w.
        blur(px, h, w, w, 1);
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    // averages each pixel with its neighbours within radius along one direction
    private void blur(int[] px, int len, int lines, int step, int lineStep) {
        // Each line is copied first because px is overwritten while the loop runs, and every
        // average has to use the line's values from before this pass.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < len; i++) line[i] = px[base + i * step];
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels actually read.
                // For example, with radius 2 at i = 0 the loop averages indices 0 to 2, so n = 3.
                for (int j = Math.max(0, i - radius); j <= Math.min(len - 1, i + radius); j++, n++) {
                    int c = line[j];
                    // Alpha is taken with an unsigned shift so it stays within 0–255. The other
                    // channels are masked to 8 bits.
                    a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
                }
                // Integer division rounds each channel average down before the channels are packed
                // back into one ARGB int.
                px[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + "," + sampling).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Checks the same two fields that hashCode and the cache key use, which keeps equals and
        // hashCode consistent.
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "," + sampling).hashCode();
    }
}
