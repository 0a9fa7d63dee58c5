/*
 * Builds and shows the app's dialogs from inflated layouts. Each public method wires the buttons
 * to a listener passed in by the caller, adds the view to a CustomDialog or CustomDialogNull,
 * shows it and returns it. Every button handler calls its listener before cancelling the dialog.
 * The matching flow chains dialogs through delayed runnables: the waiting dialog hands off to the
 * match-result dialog, which opens YAGuessIng two seconds later for either role title. The
 * mHandler field is shared by the waiting dialog and the text-input dialog, and methods that
 * create a Handler need a thread with a Looper, normally the main thread.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.act.YAGuessIng;
import com.brabevia.a.library.ui.act.YAWebViewActivity;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.RoundImageView;
import com.brabevia.imagebrowserlibrary.utils.CountDownTimerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through getInstance; its only state is mHandler, which the waiting and text-input
 * dialogs write and clear.
 */
public class DialogUtils {

    private static DialogUtils instance;

    /**
     * msgList is null from every caller here except the left button of showMatchUserDialog, which
     * passes the phone, head image and nickname.
     */
    public interface DialogTwoBtnClickListener {

        void OnLeftBtnClick(List<String> msgList);

        void OnRightBtnClick(List<String> msgList);
    }

    public interface DialogOneBtnClickListener {

        void OnOneClick();
    }

    /**
     * Receives the text typed into the input dialog, and is called only after that text passes the
     * StringUtils.isTxtNull check.
     */
    public interface DialogOneBtnBackClickListener {

        void OnOneClick(String txt);
    }

    /**
     * Top, center and bottom map to btn1, btn2 and btn3 of the user-settings dialog.
     */
    public interface DialogThreeBtnClickListener {

        void OnTopClick();

        void OnCenterClick();

        void OnBottomClick();
    }

    /**
     * Creates the single shared instance on first use; the second null check inside the lock stops
     * two threads that both saw null from each building one.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            synchronized (DialogUtils.class) {
                if (instance == null) {
                    instance = new DialogUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 通用对话框
     *
     * @param context
     * @param title
     * @param txt
     * @param leftTxt
     * @param rightTxt
     * @param isShowTitle
     * @return
     */
    public CustomDialog showToastDialog(Context context, String title, String txt, String leftTxt, String rightTxt, boolean isShowTitle, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_toast, null);
        TextView content = view.findViewById(R.id.dialog_update_tips_text);
        TextView left_btn = view.findViewById(R.id.dialog_update_left_btn);
        TextView right_btn = view.findViewById(R.id.dialog_update_right_btn);
        content.setText(txt);
        left_btn.setText(leftTxt);
        right_btn.setText(rightTxt);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs while the dialog is still showing, and the dialog is cancelled
                // after it. The listener is not null-checked, so a null listener throws on the
                // first click.
                listener.OnLeftBtnClick(null);
                dialog.cancel();
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
            }
        });
        dialog.addDetailsView(view);
        // The title and its visibility flag are applied after the body view is added. This dialog
        // does not change the cancel-on-outside-touch or back-key settings.
        dialog.setTitleText(title, isShowTitle);
        dialog.show();
        return dialog;
    }

    /**
     * 通用对话框
     *
     * @param context
     * @param title
     * @param txt
     * @param btnTxt
     * @param isShowTitle
     * @return
     */
    public CustomDialog showTipsToastDialog(Context context, String title, String txt, String btnTxt, boolean isShowTitle, final DialogOneBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_tips_toast, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView btn = view.findViewById(R.id.tv_btn);
        content.setText(txt);
        btn.setText(btnTxt);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOneClick();
                dialog.cancel();
            }
        });
        // With outside-touch and back-key cancellation turned off, the button is the only way the
        // user can close this dialog, so closing it always runs the listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText(title, isShowTitle);
        dialog.show();
        return dialog;
    }


    /**
     * 显示时间选择对话框
     *
     * @param activity
     * @param time
     * @param listener
     * @return
     */
    public StatisticsTimeChoiceDialog showStatisticsTimeChoiceDialog(Activity activity, String time, StatisticsTimeChoiceDialog.StatisticsTimeChoiceListener listener) {
        // This wrapper only applies the transparent frame style and shows the dialog; the time
        // parsing and the listener contract belong to StatisticsTimeChoiceDialog.
        StatisticsTimeChoiceDialog dialog = new StatisticsTimeChoiceDialog(activity, time, R.style.transparentFrameWindowStyle, listener);
        dialog.show();
        return dialog;
    }


    /**
     * 单选对话框
     *
     * @param mContext
     * @param btn1Txt
     * @param btn2Txt
     * @param title
     * @param selectTxt
     * @param items
     * @param listener
     * @return
     */
    public RadioButtonSelectDialog showRadioButtonSelectDialog(Activity mContext, String btn1Txt, String btn2Txt, String title, String selectTxt, String[] items, final RadioButtonSelectDialog.SelectDialogListener listener) {
        // The transparent frame style is used here as well; the button texts, title, preselected
        // text and items are passed straight to RadioButtonSelectDialog.
        RadioButtonSelectDialog dialog = new RadioButtonSelectDialog(mContext, R.style.transparentFrameWindowStyle, listener, btn1Txt, btn2Txt, title, selectTxt, items);
        dialog.show();
        return dialog;
    }


    /**
     * Holds the handler of the most recent waiting or text-input dialog. Each of those calls
     * replaces it, and their buttons null it after clearing its queue.
     */
    private Handler mHandler;

    /**
     * 匹配对话框
     *
     * @param context
     * @param title
     * @return
     */
    public CustomDialogNull showMatchingToastDialog(Activity context, String title, long time, final DialogOneBtnClickListener listener) {
        // Replacing the shared handler here drops the reference to any handler an earlier waiting
        // or input dialog stored, so their buttons then act on this one.
        mHandler = new Handler();
        final CustomDialogNull dialog = new CustomDialogNull(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_matching_toast, null);
        TextView btn = view.findViewById(R.id.tv_btn);
        // After time milliseconds (5000 gives five seconds), the waiting dialog closes and the
        // match-result dialog opens with the same title and an empty listener. Any exception from
        // that call is swallowed, so a failure just leaves nothing on screen.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                try {
                    DialogUtils.getInstance().showMatchToastDialog(context, title, new DialogOneBtnClickListener() {
                        @Override
                        public void OnOneClick() {
                        }
                    });
                } catch (Exception e) {
                }
            }
        };
        mHandler.postDelayed(r, time);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before the delay ends removes the pending hand-off and nulls the field.
                // The null check is needed because the text-input dialog also nulls this same
                // field.
                if (mHandler != null) {
                    mHandler.removeCallbacks(r);
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                }
                // The listener runs only on a manual click; the timed hand-off never calls it.
                listener.OnOneClick();
                dialog.cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 匹配成功对话框
     *
     * @param context
     * @param title
     * @return
     */
    public CustomDialogNull showMatchToastDialog(Activity context, String title, final DialogOneBtnClickListener listener) {
        final CustomDialogNull dialog = new CustomDialogNull(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_toast, null);
        TextView type = view.findViewById(R.id.tv_type);
        type.setText(title);
        // Two seconds after showing, the dialog closes. Only a title equal to one of the two role
        // strings opens YAGuessIng, with that title stored under gameType; any other title just
        // closes the dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                // A switch on a null String throws, so title must be non-null by the time this
                // runs.
                switch (title) {
                    case "你是描述方":
                        Bundle bundle = new Bundle();
                        bundle.putString("gameType", title);
                        AppManager.getInstance().jumpActivity(context, YAGuessIng.class, bundle);
                        break;
                    case "你是回答方":
                        bundle = new Bundle();
                        bundle.putString("gameType", title);
                        AppManager.getInstance().jumpActivity(context, YAGuessIng.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        }, 2000);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 文案输入对话框
     *
     * @param context
     * @param title
     * @return
     */
    public CustomDialog showDescriptiveCopyDialog(Activity context, String title, final DialogOneBtnBackClickListener listener) {
        mHandler = new Handler();
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_ya_descriptive_copy_toast, null);
        EditText et_txt = view.findViewById(R.id.et_txt);
        TextView tv_qxBtn = view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = view.findViewById(R.id.tv_qrBtn);
        // The title is compared with equals, so a null title throws here. Any title other than the
        // first role string gets the answer-side labels.
        if (title.equals("你是描述方")) {
            tv_qxBtn.setText("放弃描述");
            tv_qrBtn.setText("提交描述");
        } else {
            tv_qxBtn.setText("拒绝回答");
            tv_qrBtn.setText("提交答案");
        }
        // The countdown runs on the cancel button for 60000 ms in 1000 ms steps and starts from
        // that button's current label, which is why the labels are set before it is created.
        CountDownTimerUtils timer = new CountDownTimerUtils(context, tv_qxBtn.getText().toString(), tv_qxBtn, 60000l, 1000l, 1);
        timer.start();
        // This is the 60000 ms timeout, matching the countdown. It closes the dialog and clears
        // the input without calling the listener.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
                try {
                    et_txt.setText("");
                } catch (Exception e) {
                }
            }
        };
        mHandler.postDelayed(r, 60000l);
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button stops the timeout and countdown but never calls the listener.
                if (mHandler != null) {
                    mHandler.removeCallbacks(r);
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler = null;
                }
                timer.cancel();
                dialog.cancel();
            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only when StringUtils.isTxtNull returns false does the click stop the timeout
                // and countdown and pass the text on. Otherwise a toast asks for content, and the
                // dialog stays open with both timers still running.
                if (!StringUtils.isTxtNull(et_txt.getText().toString())) {
                    if (mHandler != null) {
                        mHandler.removeCallbacks(r);
                        mHandler.removeCallbacksAndMessages(null);
                        mHandler = null;
                    }
                    // The countdown is cancelled before the listener runs, so it is no longer
                    // updating the button when the caller reacts.
                    timer.cancel();
                    listener.OnOneClick(et_txt.getText().toString());
                    dialog.cancel();
                } else {
                    CustomToast.INSTANCE.showToast(context, "请输入您的文案内容");
                }
            }
        });
        // Both cancel paths are turned off, so the dialog closes only through its two buttons or
        // the 60-second timeout.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 匹配成功对话框
     *
     * @param context
     * @param userInfo
     * @param listener
     * @return
     */
    public CustomDialog showMatchUserDialog(Activity context, UserInfo userInfo, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_true_toast, null);
        RoundImageView avatarIv = view.findViewById(R.id.iv_img);
        TextView location = view.findViewById(R.id.tv_location);
        TextView nickName = view.findViewById(R.id.tv_name);
        TextView tv_qxBtn = view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = view.findViewById(R.id.tv_qrBtn);
        // The head image is handed to GlideRoundTransUtils, and the nickname is set directly from
        // userInfo.
        GlideRoundTransUtils.loadHeadImg(context, avatarIv, userInfo.getHeadimg());
        nickName.setText(userInfo.getNickname());
        String sex = "女";
        // A sex value of 1 shows the male label; 0, 2 or any other value falls back to the female
        // default.
        if (userInfo.getSex() == 1) {
            sex = "男";
        }
        // PreferencesUtils.getLocationStr builds the first part from city, state and country. For
        // sex 1 and age 25, the line reads that location followed by " , 男 , 25岁".
        location.setText(PreferencesUtils.getLocationStr(userInfo.getCity(), userInfo.getState(), userInfo.getCountry()) + " , " + sex + " , " + userInfo.getAge() + "岁");
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is built at click time in the fixed order phone, head image, nickname,
                // so the receiver reads it at indexes 0, 1 and 2.
                List<String> list = new ArrayList<>();
                list.add(userInfo.getPhone());
                list.add(userInfo.getHeadimg());
                list.add(userInfo.getNickname());
                listener.OnLeftBtnClick(list);
                dialog.cancel();
            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button passes null, so only the left callback carries user data from
                // this dialog.
                listener.OnRightBtnClick(null);
                dialog.cancel();
            }
        });
        // Outside-touch and back-key cancellation are turned off, so the two buttons are the only
        // way the user can close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }

    /**
     * 匹配失败对话框
     *
     * @param context
     * @param listener
     * @return
     */
    public CustomDialog showNoMatchUserDialog(Activity context, final DialogTwoBtnClickListener listener) {
        // This dialog uses the same two-button contract as showMatchUserDialog, but both buttons
        // pass null and no user data is shown.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_ya_match_flase_toast, null);
        TextView tv_qxBtn = view.findViewById(R.id.tv_qxBtn);
        TextView tv_qrBtn = view.findViewById(R.id.tv_qrBtn);
        tv_qxBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();
            }
        });
        tv_qrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
            }
        });
        // Both cancel paths are turned off, so one of the two callbacks always fires when the user
        // leaves this dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }


    /**
     * 用户设置对话框
     *
     * @param context
     * @param btn1Txt
     * @param btn2Txt
     * @return
     */
    public CustomDialog showSetUserToastDialog(Context context, String btn1Txt, String btn2Txt, final DialogThreeBtnClickListener listener) {
        // Only the first two labels are parameters; btn3 keeps its text from the layout.
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_set_user, null);
        TextView btn1 = view.findViewById(R.id.btn1);
        TextView btn2 = view.findViewById(R.id.btn2);
        TextView btn3 = view.findViewById(R.id.btn3);
        btn1.setText(btn1Txt);
        btn2.setText(btn2Txt);
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnTopClick();
                dialog.cancel();
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCenterClick();
                dialog.cancel();
            }
        });
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnBottomClick();
                dialog.cancel();
            }
        });
        // Unlike most dialogs here, this one does not change the cancel-on-outside-touch or
        // back-key settings.
        dialog.addDetailsView(view);
        dialog.setTitleText("", false);
        dialog.show();
        return dialog;
    }


    /**
     * 通用对话框，可以点击条款
     *
     * @param context
     * @param title
     * @param txt
     * @param leftTxt
     * @param rightTxt
     * @param isShowTitle
     * @return
     */
    public CustomDialog showToastDialog2(Context context, String title, String txt, String leftTxt, String rightTxt, boolean isShowTitle, final DialogTwoBtnClickListener listener) {
        final CustomDialog dialog = new CustomDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.ya_dialog_toast, null);
        TextView content = view.findViewById(R.id.dialog_update_tips_text);
        TextView left_btn = view.findViewById(R.id.dialog_update_left_btn);
        TextView right_btn = view.findViewById(R.id.dialog_update_right_btn);
        // This plain text is replaced further down by the spanned copy; the buttons get their
        // labels here.
        content.setText(txt);
        left_btn.setText(leftTxt);
        right_btn.setText(rightTxt);
        // indexOf finds only the first occurrence of each bracketed term. A result of -1 skips
        // that term's span, so text with neither term becomes plain, non-clickable text.
        SpannableString spannable = new SpannableString(txt);
        int fwtk = txt.indexOf("《服务协议》");
        int ystk = txt.indexOf("《隐私政策》");
        // Both links share this red, and the value is captured by the two spans' drawing code.
        final int colorClick = Color.parseColor("#F33B50");
        if (fwtk >= 0) {
            ClickableSpan fwxy = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(colorClick);
                    ds.setSubpixelText(true);
                    ds.setFakeBoldText(true);
                    ds.setLinearText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "用户协议");
                    // The URL is looked up at tap time from the ISkill provider that ARouter
                    // resolves at /app/ISkillImpl. Because context is cast to Activity, the dialog
                    // must be shown from an Activity for the link to open.
                    bundle.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getUserAgreement_URL());
                    AppManager.getInstance().jumpActivity((Activity) context, YAWebViewActivity.class, bundle);
                }
            };
            // Each term is six characters including its brackets, so a term found at index 10 gets
            // a span from 10 to 16, end exclusive. EXCLUSIVE_EXCLUSIVE keeps the span from growing
            // if text is inserted at its edges.
            spannable.setSpan(fwxy, fwtk, fwtk + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (ystk >= 0) {
            ClickableSpan ysxy = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(colorClick);
                    ds.setSubpixelText(true);
                    ds.setFakeBoldText(true);
                    ds.setLinearText(true);
                    ds.setUnderlineText(true);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(View widget) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "隐私政策");
                    // This link resolves the URL the same way through the ISkill provider and has
                    // the same Activity requirement.
                    bundle.putString("url", ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).getPrivacyPolicy_URL());
                    AppManager.getInstance().jumpActivity((Activity) context, YAWebViewActivity.class, bundle);
                }
            };
            // Like the agreement term, this span covers six characters from the first match, so
            // the two spans can coexist without overlapping.
            spannable.setSpan(ysxy, ystk, ystk + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The spanned copy replaces the plain text set earlier, and the spans only take effect
        // from this point.
        content.setText(spannable);
        // A fully transparent highlight stops a tapped link from drawing a coloured selection
        // background.
        content.setHighlightColor(Color.parseColor("#00000000"));
        // A ClickableSpan only receives taps when LinkMovementMethod is set on its TextView.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnLeftBtnClick(null);
                dialog.cancel();
            }
        });
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnRightBtnClick(null);
                dialog.cancel();
            }
        });
        // With both cancel paths off, the user must pick a button; tapping a link opens a page but
        // leaves the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.addDetailsView(view);
        dialog.setTitleText(title, isShowTitle);
        dialog.show();
        return dialog;
    }


}
