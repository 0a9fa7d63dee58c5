// Stand-in for RongCloud IMKit's ConversationListAdapter: one row per conversation (title, latest message).
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class ConversationListAdapter extends BaseAdapter {
    private final Context context;
    private List<Conversation> conversations = new ArrayList<>();

    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    public void setConversations(List<Conversation> list) {
        conversations = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This stub ignores convertView and inflates a fresh row on every call, where the
        // library's adapter reuses the row it is handed.
        View row = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).latestMessage);
        return row;
    }
}
