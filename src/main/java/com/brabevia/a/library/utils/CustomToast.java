/*
 * Shows a short toast through a single enum instance, CustomToast.INSTANCE.
 */
package com.brabevia.a.library.utils;

import android.content.Context;
import android.widget.Toast;

public enum CustomToast {
    INSTANCE;

    public void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
