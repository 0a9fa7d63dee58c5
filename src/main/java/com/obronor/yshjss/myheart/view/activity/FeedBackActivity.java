/*
 * Collects feedback text, saves it through FeedBack_SqlHelper on a background thread, and reports
 * the outcome. Tapping submit checks for non-empty input, shows a loading dialog and starts a
 * worker thread. The worker posts a message with code 111 whose payload is the save result.
 * mHandler then closes the dialog and either finishes with a toast or offers a retry dialog. A
 * live counter under the input field tracks the text length against 50 characters.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.CustomDialog;
import com.obronor.yshjss.myheart.util.DataFile.FeedBack_SqlHelper;
import com.obronor.yshjss.myheart.util.LoadingDialog;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.iv_quit)
    ImageView iv_quit;
    @BindView(R.id.edt_values)
    EditText edt_values;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.btn_sub)
    Button btn_sub;
    //声明数据加载
    private LoadingDialog loadingDialog;
    //声明消息
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                //反馈提交结果
                case 111:
                    if (loadingDialog != null) {
                        loadingDialog.close();
                        // a closed dialog can't be shown again; the next submit makes a new one
                        loadingDialog = null;
                    }
                    // The cast needs obj to be a Boolean; sub_data puts the result of in_data
                    // there.
                    if ((boolean) msg.obj) {
                        Toast.makeText(FeedBackActivity.this, "反馈提交成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (!isFinishing()) {
                        CustomDialog.Builder builder = new CustomDialog.Builder(FeedBackActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("反馈提交失败，是否重新提交!");
                        // This button dismisses the dialog and closes the screen.
                        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        // This button only dismisses the dialog, leaving the typed text so the
                        // user can tap submit again.
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                    break;
            }
        }
    };
    //沉浸式状态栏
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        init();
        init_click();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    private void init() {
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();

    }

    public void darkImmerseFontColor() {
        //状态栏字体为黑色
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    public boolean isImmerseBar() {
        return true;
    }

    private void init_click() {
        iv_quit.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
        edt_values.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // All three callbacks run the same check; beforeTextChanged reads the text before
                // the edit, the other two after it. Under 50 characters the counter shows e.g.
                // "12/50" in the normal colour. At 50 or more it shows "50/50" in red and raises a
                // toast, which can fire from more than one callback per keystroke. The watcher
                // itself does not shorten the text.
                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(FeedBackActivity.this, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(FeedBackActivity.this, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edt_values.getText().toString().length() < 50) {
                    tv_number.setText(edt_values.getText().toString().length() + "/50");
                    tv_number.setTextColor(getColor(R.color.hui));
                } else {
                    tv_number.setTextColor(getColor(R.color.red));
                    tv_number.setText("50/50");
                    Toast.makeText(FeedBackActivity.this, "输入内容已达到限制!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quit:
                finish();
                break;
            case R.id.btn_sub:
                // Empty input gets a toast, and no save thread is started.
                if (edt_values.getText().length() > 0) {
                    sub_data(edt_values.getText().toString());
                } else {
                    Toast.makeText(FeedBackActivity.this, "反馈内容不能为空!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 数据提交
     *
     * @param data
     */
    private void sub_data(String data) {
        // The dialog is replaced only when it is null. A second tap during a save reuses the open
        // dialog but still starts another thread.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(FeedBackActivity.this, "提交中...");
            loadingDialog.show();
        }
        // Saving runs off the main thread; the worker reaches the UI only through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message message = Message.obtain();
                message.what = 111;
                message.obj = FeedBack_SqlHelper.in_data(data);
                mHandler.sendMessage(message);
            }
        }).start();
    }
}
