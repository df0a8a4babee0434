package com.evsalia.secretchat.view.fragment;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The conversation list of the messages tab (the URI names the conversation types it shows).
 */
public class ChatListFragment extends ConversationListFragment {
}
