/*
 * Dialog on the transparentFrameWindowStyle theme whose layout supplies a title view and a
 * FrameLayout body. Callers put their view in the body with addDetailsView and set or hide the
 * title with setTitleText.
 */
package com.brabevia.a.library.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brabevia.a.library.R;

/**
 * A white card with an optional title over the content put in by addDetailsView.
 */
public class CustomDialog extends android.app.Dialog {
    private final TextView tv_title;
    private final FrameLayout fl_body;

    public CustomDialog(Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        setContentView(R.layout.ya_dialog_custom);
        tv_title = findViewById(R.id.tv_yaDialogTitle);
        fl_body = findViewById(R.id.fl_yaDialogBody);
    }

    public void addDetailsView(View view) {
        // Each call adds another child; the FrameLayout stacks them rather than replacing the
        // previous one.
        fl_body.addView(view);
    }

    public void setTitleText(String title, boolean isShowTitle) {
        tv_title.setText(title);
        // GONE also frees the title's space, so the body moves up.
        tv_title.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }
}
