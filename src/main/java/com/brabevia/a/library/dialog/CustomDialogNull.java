package com.brabevia.a.library.dialog;

import android.app.Activity;

import com.brabevia.a.library.R;

/**
 * CustomDialog without its card: the content shows on the transparent window alone.
 */
public class CustomDialogNull extends CustomDialog {

    public CustomDialogNull(Activity activity) {
        super(activity);
        findViewById(R.id.ll_yaDialogRoot).setBackground(null);
    }
}
