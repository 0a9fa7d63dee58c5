package com.brabevia.a.library.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StateBarTranslucentUtils {

    /** dark: dark status bar icons for a light title bar. */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        activity.getWindow().getDecorView().setSystemUiVisibility(dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** A transparent status bar over the content; mode 1 gives dark icons, any other light ones. */
    public static void setAndroidNativeLightStatusBar(Activity activity, int mode) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | (mode == 1 ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0));
    }
}
