// Stand-in for RongCloud IMKit's ConversationListFragment: lists the stored conversations of the types its
// rong://.../conversationlist Uri names; a row opens that conversation.
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private Uri uri;
    private LinearLayout rows;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        return rows;
    }

    // Reloaded on every resume, so a conversation started or written in meanwhile shows up.
    @Override
    public void onResume() {
        super.onResume();
        List<Conversation> shown = new ArrayList<>();
        for (Conversation c : RongIM.getInstance().getConversationList(getContext())) {
            // A type is listed whenever a parameter of its name is present, whatever its value; in
            // the library's fragment the value chooses whether that type's conversations are
            // merged into one row.
            if (uri.getQueryParameter(c.type.getName()) != null) shown.add(c);
        }
        adapter.setConversations(shown);
        rows.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final Conversation c = adapter.getItem(i);
            View row = adapter.getView(i, null, rows);
            row.setOnClickListener(v -> RongIM.getInstance().startConversation(getContext(), c.type, c.targetId, c.title));
            rows.addView(row);
        }
    }
}
