/*
 * Plugs Glide into MNImageBrowser: the browser calls loadImage for each picture, and Glide fetches
 * the url into the view, tied to the context's lifecycle.
 */
package com.brabevia.a.library.utils;

import android.content.Context;
import android.widget.ImageView;

import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.bumptech.glide.Glide;

/** Loads the image browser's pictures with Glide. */
public class GlideImageEngine implements MNImageBrowser.ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
