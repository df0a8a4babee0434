package com.evsalia.secretchat.presenter;

import com.comm.lib.mvp.BasePresenter;

/**
 * The conversation screen's presenter; the screen's server calls go through SConversationFragment's.
 */
public class ConversationPresenter extends BasePresenter {
}
