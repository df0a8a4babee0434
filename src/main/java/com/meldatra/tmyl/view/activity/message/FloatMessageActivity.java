/*
 * Shows the conversation list as a floating window. start launches the screen, prepareFloatWindow
 * runs before super.onCreate, and initData adds a MessageRCFragment into the layout's content
 * frame. The contact button opens FriendActivity through its start method, passing true.
 */
package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import android.support.v4.app.FragmentTransaction;

import butterknife.OnClick;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.fragment.MessageRCFragment;
import com.log.core.Logger;

public class FloatMessageActivity extends BaseActivity2 {

  public static void start(Context context) {
    Logger.i("enter float message activity");
    context.startActivity(new Intent(context, FloatMessageActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    prepareFloatWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    initFragment();
  }

  @OnClick({R.id.message_contact})
  public void onViewClicked() {
    FriendActivity.start(this, true);
  }

  private void initFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.add(R.id.framelayout_content, new MessageRCFragment());
    // commitAllowingStateLoss still commits after the activity state has been saved, but the add
    // can then be lost if that state is restored.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_floatmessage;
  }
}
