/*
 * Shows a full-screen reply popup from pop_gongminghuifu with a text box, a live 0–50 length
 * counter and three controls, all reported through one integer listener. The two constructors
 * differ only in the optional title that replaces the button text. init inflates, animates and
 * shows the window, then attaches a text watcher to keep tv_number in step with the text. Sending
 * is blocked while the box is empty. ImageView_gb is the only control that dismisses the window
 * itself.
 */
package com.obronor.yshjss.myheart.view.PopupWindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.resource.utils.ToastUtils;
import com.mysql.jdbc.StringUtils;
import com.obronor.yshjss.R;

public class gongminghuifuPopWindows extends PopupWindow {
    Button Button_hf;
    ImageView ImageView_gb, ImageView_fanhui;
    EditText edt_values;
    TextView tv_number;

    private Context context;
    private String title;
    private XieYiListener xieYiListener;

    public gongminghuifuPopWindows(Context context, View view) {
        super(context);
        this.context = context;
        init(context, view);
    }

    /**
     * title may be null or empty, in which case Button_hf keeps the text from the layout.
     */
    public gongminghuifuPopWindows(Context context, View view, String title) {
        super(context);
        this.context = context;
        this.title = title;
        init(context, view);
    }

    void init(final Context mContext, View view) {
        View convertView = View.inflate(mContext, R.layout.pop_gongminghuifu, null);
        convertView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(convertView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);

        edt_values = (EditText) convertView.findViewById(R.id.edt_values);
        ImageView_gb = (ImageView) convertView.findViewById(R.id.ImageView_gb);
        tv_number = (TextView) convertView.findViewById(R.id.tv_number);
        ImageView_fanhui = (ImageView) convertView.findViewById(R.id.ImageView_fanhui);
        Button_hf = (Button) convertView.findViewById(R.id.Button_hf);
        // title is assigned before init runs, which is why this check can see it.
        if(!StringUtils.isNullOrEmpty(title)){
            Button_hf.setText(title);
        }
        // All three callbacks run the same update, so the counter is refreshed both before and
        // after each edit. For example, typing the twelfth char shows "11/50" from
        // beforeTextChanged, then "12/50" from the other two callbacks. Once the length reaches
        // 50, each callback turns the counter red, shows "50/50" and posts the limit toast, so one
        // edit can raise the toast several times.
        edt_values.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Any length of 50 or more displays as "50/50". The watcher itself does not
                // shorten the text.
                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(mContext, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(mContext, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(tv_number.getResources().getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(mContext, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Codes: 0 for ImageView_fanhui, -1 for ImageView_gb, 1 for Button_hf with non-empty text.
        // A listener must be set before any tap.
        ImageView_fanhui.setOnClickListener(v -> {
            xieYiListener.isOK(0);
        });
        // The listener runs before dismiss, so it can still read the popup's views.
        ImageView_gb.setOnClickListener(v -> {
            xieYiListener.isOK(-1);
            this.dismiss();
        });
        Button_hf.setOnClickListener(v -> {
            // The raw text is checked without trimming. An empty box shows a toast and skips the
            // listener, and any other text reports 1 without dismissing the window.
            if (StringUtils.isNullOrEmpty(edt_values.getText().toString())) {
                ToastUtils.show(context, "内容不能为空 ");
            } else {
                xieYiListener.isOK(1);
            }

        });
    }

    public void setXieYiListener(XieYiListener xieYiListener) {
        this.xieYiListener = xieYiListener;
    }

    public interface XieYiListener {
        void isOK(int choice);
    }

}
