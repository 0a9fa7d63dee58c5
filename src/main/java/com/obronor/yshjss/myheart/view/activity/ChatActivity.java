/*
 * Shows a chat screen for the user named in the intent. It lets the keyboard helper pad the chat
 * container and hands each typed message to the adapter. The activity is registered with
 * ActivityCollector from onCreate until onDestroy.
 */
package com.obronor.yshjss.myheart.view.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronor.yshjss.R;
import com.obronor.yshjss.myheart.adapter.Chat_Adapter;
import com.obronor.yshjss.myheart.collector.ActivityCollector;
import com.obronor.yshjss.myheart.util.MyAndroidKeyboardHeight;

/**
 * Chat with the user named by the "name" extra: a typed message is sent into the chat list.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        setContentView(R.layout.activity_chat);
        ((TextView) findViewById(R.id.mTitle)).setText(getIntent().getStringExtra("name"));
        // Relative_chat's bottom padding follows the keyboard height, so the input row stays above
        // it.
        MyAndroidKeyboardHeight.assistActivity(this, findViewById(R.id.Relative_chat));
        RecyclerView RecyclerView_chat = findViewById(R.id.RecyclerView_chat);
        Chat_Adapter adapter = new Chat_Adapter(this);
        // One span makes the grid a single-column list.
        RecyclerView_chat.setLayoutManager(new GridLayoutManager(this, 1));
        RecyclerView_chat.setAdapter(adapter);
        EditText edt_sub = findViewById(R.id.edt_sub);
        findViewById(R.id.iv_quit).setOnClickListener(v -> finish());
        findViewById(R.id.tv_sub).setOnClickListener(v -> {
            // The text goes to the adapter even when it is empty, and the field is cleared after
            // each send.
            adapter.addDate(edt_sub.getText().toString());
            edt_sub.setText(null);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addActivity call in onCreate.
        ActivityCollector.removeActivity(this);
    }
}
