package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.AppManager;

/**
 * One spinner at a time, over the activity started last.
 */
public class LoadingDialog {
    private static Dialog dialog;
    private static Activity owner;

    public static void showLoading() {
        closeDialog();
        owner = AppManager.getInstance().currentActivity();
        dialog = new Dialog(owner, R.style.transparentFrameWindowStyle);
        dialog.setContentView(new ProgressBar(owner));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeDialog() {
        // a dialog whose activity is gone went with its window
        if (dialog != null && dialog.isShowing() && !owner.isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }
}
