/*
 * Profile page for another user. It fills the header from a UserModel passed as JSON in the
 * intent, lists forum posts from the app assets in random order, and lets the viewer follow,
 * unfollow or open a private chat. Follow state is kept in zt and in a local store reached through
 * UserInfo_SqlHelper, keyed by the displayed user name. Each store call runs on its own thread and
 * posts its result to handler with a code: 111 for the initial lookup, 222 for an insert and 333
 * for a delete. handler runs on the main thread, so view updates after a lookup happen there.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.resource.model.ForumModel;
import com.example.resource.model.UserModel;
import com.example.resource.utils.AssetsUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Userinfo_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.DataFile.UserInfo_SqlHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserInfoActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.RecycleView_Userinfo)
    RecyclerView RecycleView_Userinfo;
    @BindView(R.id.iv_quit)
    ImageView iv_quit;
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_topics)
    TextView tv_topics;
    @BindView(R.id.Button_gz)
    Button Button_gz;
    @BindView(R.id.Button_sl)
    Button Button_sl;
    @BindView(R.id.linear_bottom)
    LinearLayout linear_bottom;

    /**
     * True when the viewer is shown as following this user; it is set by the lookup result or
     * flipped on each click of Button_gz.
     */
    private boolean zt = false;
    String user_id = null;
    protected ImmersionBar mImmersionBar;   //状态栏框架
    private List<ForumModel> forumModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);

        init();
        init_click();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void init() {
        if (isImmerseBar()) {
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.init();
        }
        darkImmerseFontColor();

        Intent intent = getIntent();
        if (intent!= null) {
            user_id = intent.getStringExtra("user_id");
        }else{
            Toast.makeText(this, "参数丢失,请重新打开!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Without a UserJson extra, the header keeps its layout defaults and no follow lookup
        // starts, so zt stays false.
        if (intent.hasExtra("UserJson")) {
            String data = intent.getStringExtra("UserJson");
            UserModel userModel = new Gson().fromJson(data, UserModel.class);

            Glide.with(this).load(AssetsUtils.getResource(this, userModel.getImg())).into(head_img);
            tv_name.setText(userModel.getName());
            // tv_sex shows the age as text and the gender as its background: sex 0 gives icon_nan,
            // and any other value gives icon_nv.
            tv_sex.setText(userModel.getAge()+"");
            if (userModel.getSex() == 0) {
                tv_sex.setBackgroundResource(R.mipmap.icon_nan);
            }else {
                tv_sex.setBackgroundResource(R.mipmap.icon_nv);
            }
            tv_signature.setText(userModel.getIntroduce());
            tv_attention.setText(userModel.getAttention()+"");
            tv_fans.setText(userModel.getFans()+"");
            tv_topics.setText(userModel.getTopics()+"");

            // The follow lookup is keyed by the name, which is the same text the follow button
            // later reads from tv_name.
            init_data(userModel.getName());
        }

        // The list is copied into forumModelList and shuffled in place, so the adapter gets a new
        // order each time the screen opens.
        List<ForumModel> forumModels = AssetsUtils.getForumModel(this);
        forumModelList.clear();
        forumModelList.addAll(forumModels);
        Collections.shuffle(forumModelList);

        // A GridLayoutManager with span count 1 lays the items out as a single column.
        RecycleView_Userinfo.setLayoutManager(new GridLayoutManager(this, 1));
        Userinfo_Adapter userinfo_adapter = new Userinfo_Adapter(UserInfoActivity.this, forumModelList);
        RecycleView_Userinfo.setAdapter(userinfo_adapter);
    }

    /**
     * Checks off the main thread whether name is already followed; the Boolean result reaches
     * handler as message 111.
     */
    private void init_data(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean followed = UserInfo_SqlHelper.se_data(UserInfoActivity.this, name);
                Message message = Message.obtain();
                message.what = 111;
                message.obj = followed;
                handler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Stores a follow for name on a worker thread and reports the result as message 222.
     */
    private void in_data(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean inserted = UserInfo_SqlHelper.in_data(UserInfoActivity.this, name);
                Message message = Message.obtain();
                message.what = 222;
                message.obj = inserted;
                handler.sendMessage(message);
            }
        }).start();
    }
    /**
     * Removes the follow for name on a worker thread and reports the result as message 333.
     */
    private void de_data(final String name) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Boolean deleted = UserInfo_SqlHelper.de_data(UserInfoActivity.this, name);
                Message message = Message.obtain();
                message.what = 333;
                message.obj = deleted;
                handler.sendMessage(message);
            }
        }).start();
    }
    
    /**
     * Built without a Looper during activity construction, this Handler runs on the main thread;
     * that is why the worker threads send their results here instead of touching views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 111:
                    // msg.obj holds the helper's Boolean and is unboxed here; a false result
                    // leaves the button text and zt unchanged.
                    boolean isExecuteSuccess = (boolean) msg.obj;
                    if (isExecuteSuccess) {
                        Button_gz.setText("已关注");
                        zt = true;
                    }
                    break;
                case 222:
                    // Insert and delete results only decide whether a toast appears, because
                    // onClick has already changed the button text and zt.
                    boolean isInsert = (boolean) msg.obj;
                    if (isInsert) Toast.makeText(UserInfoActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                    break;
                case 333:
                    boolean isDelete = (boolean) msg.obj;
                    if (isDelete) Toast.makeText(UserInfoActivity.this, "已取消关注", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public void darkImmerseFontColor() {
        if (mImmersionBar != null) {
            mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        }
    }

    private void init_click(){
        iv_quit.setOnClickListener(this);
        Button_gz.setOnClickListener(this);
        Button_sl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Button_sl:
                // The displayed name is used as both the target id and the title of the private
                // RongIM conversation.
                RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, tv_name.getText().toString(), tv_name.getText().toString());
                break;
            case R.id.Button_gz:
                // The toggle takes effect at once: zt and the button text change before the worker
                // thread finishes. For example, with zt false, a click sets zt true, starts
                // in_data(name) and shows "已关注"; a later message 222 carrying true adds the toast,
                // while false leaves the new button state without a toast.
                if (!zt) {
                    zt = true;
                    in_data(tv_name.getText().toString());
                    Button_gz.setText("已关注");
                } else {
                    zt = false;
                    de_data(tv_name.getText().toString());
                    Button_gz.setText("关注");
                }
                break;
            case R.id.iv_quit:
                finish();
                break;
        }
    }

    /**
     * Returns true for null or an empty string; any other object, including a non-String, gives
     * false.
     */
    public static boolean isEmpty(Object str) {
        return (str == null || "".equals(str));
    }
    /**
     * Always true, so init always builds the status bar.
     */
    public boolean isImmerseBar(){
        return true;
    }
}
