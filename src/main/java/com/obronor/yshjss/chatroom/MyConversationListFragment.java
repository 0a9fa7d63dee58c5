package com.obronor.yshjss.chatroom;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The messages tab's conversation list; Message_Fragment gives it its adapter and conversation-list Uri.
 */
public class MyConversationListFragment extends ConversationListFragment {
}
