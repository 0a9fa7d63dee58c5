// Stand-in for the MNImageBrowser library's CountDownTimerUtils: counts down on a TextView.
package com.brabevia.imagebrowserlibrary.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a TextView, "text(Ns)" for type 1 and "Ns" otherwise; the text comes back at the end.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final String mText;
    private final TextView mTextView;
    private final int mType;

    public CountDownTimerUtils(Context context, String text, TextView textView, long millisInFuture, long countDownInterval, int type) {
        super(millisInFuture, countDownInterval);
        mText = text;
        mTextView = textView;
        mType = type;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long s = (millisUntilFinished + 999) / 1000;
        mTextView.setText(mType == 1 ? mText + "(" + s + "s)" : s + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
    }
}
