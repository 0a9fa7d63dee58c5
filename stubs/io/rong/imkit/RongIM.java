// Stand-in for RongCloud IMKit's RongIM: a local IM kit with no server; conversations and messages are kept in
// SharedPreferences on the device, one store per app key.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final Gson GSON = new Gson();
    private static String appKey = "";

    public static void init(Context context, String key) {
        appKey = key;
    }

    // No server checks the token: any non-empty token signs in as that user.
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onTokenIncorrect();
        } else {
            callback.onSuccess(token);
        }
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    // Adds the conversation to the stored list (once) and opens its screen.
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        List<Conversation> list = getConversationList(context);
        if (find(list, type, targetId) == null) {
            list.add(0, new Conversation(type, targetId, title));
            store(context).edit().putString("conversations", GSON.toJson(list)).apply();
        }
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra("type", type.name()).putExtra("targetId", targetId).putExtra("title", title));
    }

    // Newest first.
    public List<Conversation> getConversationList(Context context) {
        return GSON.fromJson(store(context).getString("conversations", "[]"), new TypeToken<List<Conversation>>() {}.getType());
    }

    public List<String> getMessages(Context context, Conversation.ConversationType type, String targetId) {
        return GSON.fromJson(store(context).getString(type.name() + "/" + targetId, "[]"), new TypeToken<List<String>>() {}.getType());
    }

    // Keeps the message and moves its conversation to the top with it as the latest.
    public void sendMessage(Context context, Conversation.ConversationType type, String targetId, String text) {
        List<String> messages = getMessages(context, type, targetId);
        messages.add(text);
        List<Conversation> list = getConversationList(context);
        Conversation conversation = find(list, type, targetId);
        list.remove(conversation);
        conversation.latestMessage = text;
        list.add(0, conversation);
        store(context).edit().putString(type.name() + "/" + targetId, GSON.toJson(messages))
                .putString("conversations", GSON.toJson(list)).apply();
    }

    private static Conversation find(List<Conversation> list, Conversation.ConversationType type, String targetId) {
        for (Conversation c : list) {
            if (c.type == type && c.targetId.equals(targetId)) return c;
        }
        return null;
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("rong_" + appKey, Context.MODE_PRIVATE);
    }
}
