package com.obronor.yshjss.myheart.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a chat layout above the soft keyboard: its bottom padding follows the keyboard height.
 */
public class MyAndroidKeyboardHeight {
    public static void assistActivity(Activity activity, final View view) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            root.getWindowVisibleDisplayFrame(r);
            int keyboard = root.getHeight() - r.bottom;
            // a small gap is the navigation bar, not the keyboard
            if (keyboard < root.getHeight() / 4) keyboard = 0;
            if (view.getPaddingBottom() != keyboard)
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), keyboard);
        });
    }
}
