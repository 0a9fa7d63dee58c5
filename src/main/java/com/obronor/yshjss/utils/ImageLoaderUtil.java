package com.obronor.yshjss.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Single shared instance offering two Glide loaders for an ImageView: one crops the image to a
 * circle, the other rounds its corners after converting the dp radius to pixels with the display
 * density.
 */
public class ImageLoaderUtil {
    private static final ImageLoaderUtil instance = new ImageLoaderUtil();

    public static ImageLoaderUtil getInstance() {
        return instance;
    }

    public void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** radius in dp. */
    public void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        // For example, a radius of 8 at density 2.75 gives 22.0, which becomes 22 px. The cast
        // drops any fraction.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(px))).into(imageView);
    }
}
