package com.meldatra.tmyl.view.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.comm.Logger;
import com.meldatra.tmyl.view.fragment.message.MessageRCFragment;

/**
 * Message list shown as a floating window, with a contact button leading to FriendActivity.
 */
public class FloatMessageActivity extends BaseActivity {

  public static void start(Context context) {
    Logger.i("enter float message activity");
    // No new-task flag is added, so the context should be an activity.
    context.startActivity(new Intent(context, FloatMessageActivity.class));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Must run before super.onCreate so it precedes the base setup.
    prepareFloatWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initView(Bundle bundle) {
    initFragment();
  }

  @SingleClick
  @OnClick({R.id.message_contact})
  public void onViewClicked() {
    FriendActivity.start(this, true);
  }

  private void initFragment() {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    transaction.a(R.id.framelayout_content, new MessageRCFragment());
    // Commits even after state is saved; the added fragment may then be missing after a restore.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_floatmessage;
  }
}
