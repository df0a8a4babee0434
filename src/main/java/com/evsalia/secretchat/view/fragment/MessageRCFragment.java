package com.evsalia.secretchat.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.emums.Role;
import com.evsalia.secretchat.view.widget.dialog.CountDownDialog;

import io.rong.imlib.model.Conversation;

public class MessageRCFragment extends BaseFragment {

    @BindView(R.id.messagerc_customphone)
    ImageView messagercCustomphone;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messagerc;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The session user's role picks the icon: NORMAL gets ic_customphone and every other role
        // gets ic_delete_msg, matching the two branches of onViewClicked.
        messagercCustomphone.setImageResource(AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL ?
                R.drawable.ic_customphone : R.drawable.ic_delete_msg);

        // The transaction goes through the activity's fragment manager, so the list fragment is
        // added into a container of this fragment's layout.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        ChatListFragment chatListFragment = new ChatListFragment();
        // Conversation list showing private, group and system conversations as separate items
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        // The Uri tells the list fragment which conversation types to show and how to group them,
        // so it is set before the fragment is added.
        chatListFragment.setUri(uri);
        transaction.add(R.id.messagerc_content, chatListFragment);
        // commitAllowingStateLoss does not throw if the activity has already saved its state; the
        // addition may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.messagerc_customphone)
    public void onViewClicked() {
        if (AppHolder.SessionHolder.getInstance().userInfo.getRole() == Role.NORMAL) {
            // No listener is passed, so the dialog only shows the phone number with a close
            // button.
            DialogHelper.getInstance().showConfirm(getActivity(), getString(R.string.customphone), AppHolder.SessionHolder.getInstance().userInfo.getCustomPhone(), getString(R.string.close), null);
        } else {
            // Deleting the message records needs two confirmations
            DialogHelper.dismissDialog();
            // Any dialog DialogHelper still holds is dismissed first, and dismissed again before
            // the second countdown dialog opens.
            CountDownDialog.show(getActivity(), getString(R.string.hint1_del_msg_record), new CountDownDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    DialogHelper.dismissDialog();
                    CountDownDialog.show(getActivity(), getString(R.string.hint2_del_msg_record), new CountDownDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The records are cleared only after the second confirmation.
                            CallHelper.getInstance().clearRecord(true);
                        }
                    });
                }
            });
        }
    }
}
