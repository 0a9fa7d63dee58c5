// Stand-in for RongCloud IMKit's conversation screen: shows one conversation's kept messages; typed ones are sent
// (stored on the device) and shown.
package io.rong.imkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obronor.yshjss.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rc_activity_conversation);
        final Conversation.ConversationType type = Conversation.ConversationType.valueOf(getIntent().getStringExtra("type"));
        final String targetId = getIntent().getStringExtra("targetId");
        ((TextView) findViewById(R.id.rc_title)).setText(getIntent().getStringExtra("title"));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                RongIM.getInstance().getMessages(this, type, targetId));
        ((ListView) findViewById(R.id.rc_messages)).setAdapter(adapter);
        final EditText input = findViewById(R.id.rc_input);
        findViewById(R.id.rc_send).setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.isEmpty()) return;
            // The text is kept only on this device as a plain string, whereas the library's screen
            // sends it through the RongCloud server.
            RongIM.getInstance().sendMessage(this, type, targetId, text);
            adapter.add(text);
            input.setText("");
        });
    }
}
