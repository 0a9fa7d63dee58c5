/*
 * Image downloader for Universal Image Loader that adds only a constructor, inheriting all of
 * BaseImageDownloader's download behaviour.
 */
package com.obronor.yshjss.myheart.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class OkHttpImageDownloader extends BaseImageDownloader {

    public OkHttpImageDownloader(Context context) {
        super(context);
    }
}
