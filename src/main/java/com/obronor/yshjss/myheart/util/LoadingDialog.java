/*
 * Shows a full-screen loading dialog with a spinning ring and a caller-supplied message, and
 * watches it with a timeout. show() displays the dialog and starts a 10-second countdown. If the
 * countdown finishes, a prompt lets the user either finish every tracked activity or just dismiss
 * the loading dialog. close() stops the countdown and dismisses the dialog, while cancel() stops
 * only the countdown. The dialog field is nulled after every dismissal, so a later close() or
 * prompt button skips the already-removed dialog.
 */
package com.obronor.yshjss.myheart.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;

public class LoadingDialog {
    Dialog mLoadingDialog;
    LVCircularRing mLoadingView;
    private Context context;
    private CountDownTimer timer;
    private int elapsed = 0;

    /**
     * Inflates the loading layout and fills in the message text. It uses only the inner
     * dialog_view layout as the dialog content, stretched to match the parent in both directions.
     */
    public LoadingDialog(Context context, String message) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.loading_dialog_view, null);
        LinearLayout mLoadingLayout = view.findViewById(R.id.dialog_view);
        mLoadingView = view.findViewById(R.id.lv_circularring);
        TextView mLoadingText = view.findViewById(R.id.loading_text);
        mLoadingText.setText(message);
        mLoadingDialog = new Dialog(context, R.style.loading_dialog);
        // The back key cannot dismiss it, so only close() or a timeout-prompt button removes it.
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(mLoadingLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void show() {
        try {
            mLoadingDialog.show();
            mLoadingView.startAnim();
            // After 10 seconds without being closed, ask the user whether to quit the app
            timer = new CountDownTimer(10000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("网络请求超时,是否退出当前应用?");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog may already have been closed and nulled by close() or by
                            // the other button, hence the check.
                            if (mLoadingDialog != null) {
                                mLoadingView.stopAnim();
                                mLoadingDialog.dismiss();
                                mLoadingDialog = null;
                            }
                            // Closes the prompt itself after the loading dialog is gone, then
                            // finishes the tracked activities.
                            dialog.cancel();
                            ActivityCollector.finishAll();
                        }
                    });
                    builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mLoadingDialog != null) {
                                mLoadingView.stopAnim();
                                mLoadingDialog.dismiss();
                                mLoadingDialog = null;
                            }
                            // Only the prompt and loading dialog go away here; the app keeps
                            // running.
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                }
            }.start();
        } catch (Exception e) {
        }
    }


    /**
     * Stops the timeout while leaving the dialog on screen. It must follow show(), since the timer
     * is created only there.
     */
    public void cancel() {
        timer.cancel();
    }

    /**
     * Can be called repeatedly: a second call cancels an already-stopped timer and finds the
     * dialog null.
     */
    public void close() {
        if (timer != null) {
            timer.cancel();
        }
        if (mLoadingDialog != null) {

            mLoadingView.stopAnim();
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
