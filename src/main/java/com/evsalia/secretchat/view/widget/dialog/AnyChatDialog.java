/*
 * Centers on one network request. The constructor inflates the layout, starts the progress ring,
 * then subscribes to matchVoiceCall. On success the callback fills in the match count and avatars,
 * fades them in and schedules the call. On failure it shows a toast and closes the dialog a second
 * later. Because the request is sent during construction, a response that arrives before show() or
 * after the dialog closes fails the isShowing check and is dropped. The delayed call checks
 * isShowing again, and startAudioCall dismisses the dialog in every case.
 */
package com.evsalia.secretchat.view.widget.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.comm.lib.util.HandlerUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.widgets.CircleProgressView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.api.ApiManager;
import com.evsalia.secretchat.bean.response.MatchVoiceCallResponse;
import com.evsalia.secretchat.bean.response.SPUser;
import com.evsalia.secretchat.helper.CallHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.helper.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.rong.callkit.RongCallKit;

import java.util.List;

/**
 * Requests a voice-call match as soon as it is built and shows up to three matched avatars. Four
 * seconds later, if it is still open, it starts an audio call with the target.
 */
public class AnyChatDialog extends Dialog {

  @BindView(R.id.dialog_anychat_pb) CircleProgressView dialogAnychatPb;
  @BindView(R.id.dialog_anychat_count) TextView dialogAnychatCount;
  @BindView(R.id.dialog_anychat_img) ImageView dialogAnychatImg;
  @BindView(R.id.dialog_anychat_head1) CircleImageView dialogAnychatHead1;
  @BindView(R.id.dialog_anychat_head1_ll) LinearLayout dialogAnychatHead1Ll;
  @BindView(R.id.dialog_anychat_head2) CircleImageView dialogAnychatHead2;
  @BindView(R.id.dialog_anychat_head2_ll) LinearLayout dialogAnychatHead2Ll;
  @BindView(R.id.dialog_anychat_head3) CircleImageView dialogAnychatHead3;
  @BindView(R.id.dialog_anychat_head3_ll) LinearLayout dialogAnychatHead3Ll;

  @BindView(R.id.dialog_anychat_close) ImageView dialogAnychatClose;
  /**
   * Five color values, given as packed ints, that are passed to the progress view.
   */
  private int[] progressColors;
  /**
   * Kept so that startAudioCall can hand the dialog's context to CallHelper.
   */
  private Context context;

  public AnyChatDialog(Context context) {
    super(context, R.style.ACPLDialog);
    this.context = context;
    progressColors = new int[]{-484420, -1608262, -2011481, -1297501, -978535};
    View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_anychat, null);
    setContentView(view);
    ButterKnife.bind(this, view);
    dialogAnychatPb.setProgressColor(progressColors);
    dialogAnychatPb.setProgressData(5000,100);
    final ApiManager apiManager = ApiManager.Holder.getInstance();
    ApiCallback<MatchVoiceCallResponse> callback = new ApiCallback<MatchVoiceCallResponse>() {
      @Override public void onSuccess(MatchVoiceCallResponse response) {
        // If the dialog is not showing, the whole response is ignored: no avatars are loaded and
        // no call is scheduled.
        if (isShowing()){
          dialogAnychatCount.setText(getContext().getString(R.string.current_math_people,response.getNumber()));
          List<SPUser> users = response.getUsers();
          SPUser target = response.getTarget();

          SPUser head1 = null;
          SPUser head2 = null;
          SPUser head3 = null;

          // At most three avatars are used, and extra users are ignored. With two users, heads 1
          // and 2 are loaded and made visible while head 3 is set to GONE. With an empty list, all
          // three are hidden.
          if(users.size() > 0){
            head1 = users.get(0);
            ImageLoader.load(head1.getAvatar(), dialogAnychatHead1);
          }
          if(users.size() > 1){
            head2 = users.get(1);
            ImageLoader.load(head2.getAvatar(), dialogAnychatHead2);
          }
          if(users.size() > 2){
            head3 = users.get(2);
            ImageLoader.load(head3.getAvatar(), dialogAnychatHead3);
          }

          dialogAnychatHead1Ll.setVisibility(head1 == null ? View.GONE : View.VISIBLE);
          dialogAnychatHead2Ll.setVisibility(head2 == null ? View.GONE : View.VISIBLE);
          dialogAnychatHead3Ll.setVisibility(head3 == null ? View.GONE : View.VISIBLE);

          // All nine animators are built, but only those for present heads are added. Separate
          // play() groups have no ordering between them, so every added group starts together,
          // with the one-second duration and deceleration set on the whole set.
          AnimatorSet mUserinfoAnim =  new AnimatorSet();

          //头像缩放淡入动画
          ObjectAnimator head1ScaleX = ObjectAnimator.ofFloat(dialogAnychatHead1Ll, "scaleX", 0F, 1F);
          ObjectAnimator head1ScaleY = ObjectAnimator.ofFloat(dialogAnychatHead1Ll, "scaleY", 0F, 1F);
          ObjectAnimator head1Alpha = ObjectAnimator.ofFloat(dialogAnychatHead1Ll, "alpha", 0F, 1F);

          ObjectAnimator head2ScaleX = ObjectAnimator.ofFloat(dialogAnychatHead2Ll, "scaleX", 0F, 1F);
          ObjectAnimator head2ScaleY = ObjectAnimator.ofFloat(dialogAnychatHead2Ll, "scaleY", 0F, 1F);
          ObjectAnimator head2Alpha = ObjectAnimator.ofFloat(dialogAnychatHead2Ll, "alpha", 0F, 1F);

          ObjectAnimator head3ScaleX = ObjectAnimator.ofFloat(dialogAnychatHead3Ll, "scaleX", 0F, 1F);
          ObjectAnimator head3ScaleY = ObjectAnimator.ofFloat(dialogAnychatHead3Ll, "scaleY", 0F, 1F);
          ObjectAnimator head3Alpha = ObjectAnimator.ofFloat(dialogAnychatHead3Ll, "alpha", 0F, 1F);

          mUserinfoAnim.setDuration(1000);
          mUserinfoAnim.setInterpolator(new DecelerateInterpolator());
          if(head1 != null){
            mUserinfoAnim.play(head1ScaleX).with(head1ScaleY).with(head1Alpha);
          }
          if(head2 != null){
            mUserinfoAnim.play(head2ScaleX).with(head2ScaleY).with(head2Alpha);
          }
          if(head3 != null){
            mUserinfoAnim.play(head3ScaleX).with(head3ScaleY).with(head3Alpha);
          }
          mUserinfoAnim.start();
          // Runs 4000 ms after the response, which is 3000 ms after the avatar animation ends. A
          // dialog closed by then starts no call.
          HandlerUtils.getMainHandler().postDelayed(() -> {
            if (isShowing()) {
              startAudioCall(target);
            }
          },4000);
        }
      }

      @Override public void onSubscribe(Disposable disposable) {

      }

      @Override public void onFailure(ApiException error) {
        // The toast appears at once, while the dialog closes one second later. This dismissal does
        // not check isShowing.
        HandlerUtils.getMainHandler().postDelayed(() -> {
          dismiss();
        },1000);
        DialogHelper.dismissDialog();
        ToastUtils.show(getContext(),error.message);
      }
    };

    // Subscribing here starts the request as soon as the dialog object is created, not when it is
    // shown.
    apiManager.apiService.matchVoiceCall().compose(new ResponseTransformer<>()).subscribe(callback);

  }

  /**
   * Closing here makes the pending four-second callback see isShowing as false, so no call is
   * started.
   */
  @OnClick(R.id.dialog_anychat_close) public void onViewClicked() {
      dismiss();
  }

  /**
   * A null target means nobody was matched, so a toast is shown instead of a call. In both
   * branches the dialog is dismissed afterwards.
   */
  private void startAudioCall(SPUser target) {
    if(target != null){
      CallHelper.getInstance().startCall(context,target.getId(),target.getNickname(),target.getAvatar(),RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    } else {
      DialogHelper.dismissDialog();
      ToastUtils.show(getContext(),R.string.anychat_nobody_math);
    }
    dismiss();
  }

}
