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

    public static void showLoading() {
        closeDialog();
        Activity activity = AppManager.getInstance().currentActivity();
        dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(new ProgressBar(activity));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void closeDialog() {
        // a dialog whose activity is gone went with its window
        if (dialog != null && dialog.isShowing() && !dialog.getOwnerActivity().isDestroyed()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
