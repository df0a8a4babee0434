/*
 * Lets the user pick a voice or video call, gated by a call-agreement checkbox. The constructor
 * inflates a layout chosen by the global UI version and binds its views, so every bound field is
 * set before any other method runs. setCallInfo must be called before the dialog is used: it
 * stores the listener, builds the agreement text and fills the two call rows. Taps on either row
 * pass through checkPrivacyAgreed, then notify the listener and dismiss; cancel only dismisses.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.CallType;
import com.meldatra.tmyl.bean.response.GetCallInfoResponse;
import com.meldatra.tmyl.comm.AppConfigManager;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.ConfigManager;
import com.meldatra.tmyl.comm.AppContext;
import com.meldatra.tmyl.hybrid.HybridRouter;

public class CallChooseDialog extends Dialog {
	@BindView(R.id.dialog_callchoose_privacy)
	CheckBox privacy;
	@BindView(R.id.dialog_callchoose_audio)
	LinearLayout audio;
	@BindView(R.id.dialog_callchoose_video)
	LinearLayout video;
	@BindView(R.id.dialog_callchoose_audio_price)
	TextView dialogCallchooseAudioPrice;
	@BindView(R.id.dialog_callchoose_video_price)
	TextView dialogCallchooseVideoPrice;
	@BindView(R.id.dialog_callchoose_cancle)
	TextView dialogCallchooseCancle;

	private GetCallInfoResponse callInfo;

	private OnCallTypeChosenListener callTypeListener;

	public CallChooseDialog(Context context, int themeResId) {
		super(context, themeResId);
		initView();
	}

	private void initView() {
		// Views are inflated without a parent and bound only after setContentView, so the
		// ButterKnife fields stay null until this method returns.
		View root = LayoutInflater.from(getContext()).inflate(getLayoutResId(), null);
		setContentView(root);
		ButterKnife.bind(this, root);
	}

	@SuppressLint("ClickableViewAccessibility")
	private void setupAgreementText(TextView textView, ClickableSpan agreement) {
		// LinkMovementMethod paints a highlight behind a pressed span; a transparent colour hides
		// it.
		textView.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
		// The agreement name depends on isAnchor, the same rule checkPrivacyAgreed uses for its
		// toast, so the two strings must change together.
		final String originText = "本人已阅读并同意" + (UserManager.getInstance().getUser().isAnchor() ? "《聊主用户协议》" : "《用户通话协议》");
		SpannableStringBuilder large = new SpannableStringBuilder(originText);
		// The prefix is 8 characters long. The colour span starts at index 8, the opening bracket,
		// while the clickable span starts one character later; both run to the end.
		large.setSpan(agreement, 9, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		large.setSpan(new ForegroundColorSpan(Color.parseColor("#6050FF")), 8, originText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setText(large);
		// The listener runs before the CheckBox handles the touch. On ACTION_UP, if the movement
		// method consumed it (a span tap, which fires the span's onClick), the event is turned
		// into ACTION_CANCEL. Returning false still passes it to the CheckBox, which then sees a
		// cancel instead of a click and does not toggle.
		textView.setOnTouchListener((v, event) -> {
			if (v instanceof TextView) {
				TextView widget = (TextView) v;
				MovementMethod movementMethod = widget.getMovementMethod();
				if (movementMethod != null && widget.getText() instanceof Spannable) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						if (movementMethod.onTouchEvent(widget, (Spannable) widget.getText(), event)) {
							event.setAction(MotionEvent.ACTION_CANCEL);
						}
					}
				}
			}
			return false;
		});
	}

	public void setCallInfo(GetCallInfoResponse callInfo, OnCallTypeChosenListener callTypeListener) {
		this.callInfo = callInfo;
		this.callTypeListener = callTypeListener;
		ClickableSpan clickableSpan = new ClickableSpan() {

			@SingleClick
			@Override
			public void onClick(View widget) {
				// A missing or empty callAgreement config shows a toast and opens nothing.
				String agreementUrl = AppConfigManager.getInstance().getConfig().getString("callAgreement");
				if (TextUtils.isEmpty(agreementUrl)) {
					AppContext.getInstance().showToast(CallChooseDialog.this.getContext(), R.string.privacy_loaderror_call);
					return;
				}
				// The gender flag is joined with '&', which presumes the configured URL already
				// carries a query part.
				agreementUrl += "&" + (UserManager.getInstance().getUser().isFemale() ? "g=female" : "g=male");
				HybridRouter.open(getContext(), null, agreementUrl, true);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				// Overriding the default drawing removes both the underline and the link colour,
				// so the ForegroundColorSpan colour shows.
				ds.setUnderlineText(false);
			}
		};
		setupAgreementText(privacy, clickableSpan);
		// Female users always see both rows. A price label is hidden when that call type is
		// enabled, or shows a red hint when it is not. A tap on the row is still handed to the
		// listener either way.
		if (UserManager.getInstance().getUser().isFemale()) {
			audio.setVisibility(View.VISIBLE);
			video.setVisibility(View.VISIBLE);
			//已开启则不显示，未开启则显示，点击开启
			if (callInfo.isEnableVoiceCall()) {
				dialogCallchooseAudioPrice.setVisibility(View.GONE);
			} else {
				dialogCallchooseAudioPrice.setVisibility(View.VISIBLE);
				dialogCallchooseAudioPrice
						.setTextColor(getContext().getResources().getColor(R.color.comm_red));
				dialogCallchooseAudioPrice.setText("（未开启，点击开启）");
			}
			if (callInfo.isEnableVideoCall()) {
				dialogCallchooseVideoPrice.setVisibility(View.GONE);
			} else {
				dialogCallchooseVideoPrice.setVisibility(View.VISIBLE);
				dialogCallchooseVideoPrice
						.setTextColor(getContext().getResources().getColor(R.color.comm_red));
				dialogCallchooseVideoPrice.setText("（未开启，点击开启）");
			}
		} else {
			// Other users see only the enabled types, each with its price. For example, voice
			// enabled and video disabled shows just the audio row.
			audio.setVisibility(callInfo.isEnableVoiceCall() ? View.VISIBLE : View.GONE);
			video.setVisibility(callInfo.isEnableVideoCall() ? View.VISIBLE : View.GONE);

			dialogCallchooseAudioPrice.setVisibility(View.VISIBLE);
			dialogCallchooseVideoPrice.setVisibility(View.VISIBLE);
			dialogCallchooseAudioPrice.setTextColor(Color.parseColor(getPriceColor()));
			dialogCallchooseVideoPrice.setTextColor(Color.parseColor(getPriceColor()));
			// The price is turned into a string with String.valueOf and filled into the
			// price_of_call format.
			dialogCallchooseAudioPrice.setText(getContext().getString(R.string.price_of_call,
					String.valueOf(callInfo.getVoicePrice())));
			dialogCallchooseVideoPrice.setText(getContext().getString(R.string.price_of_call,
					String.valueOf(callInfo.getVideoPrice())));
		}
	}

	@SingleClick
	@OnClick({R.id.dialog_callchoose_audio,
			R.id.dialog_callchoose_video, R.id.dialog_callchoose_cancle})
	public void onViewClicked(View view) {
		// With a null listener, an agreed tap neither reports nor dismisses, so the dialog stays
		// open. Cancel dismisses without checking the box.
		switch (view.getId()) {
			case R.id.dialog_callchoose_audio:
				if (checkPrivacyAgreed()) {
					if (callTypeListener != null) {
						callTypeListener.choose(CallType.VOICE_CALL);
						dismiss();
					}
				}
				break;
			case R.id.dialog_callchoose_video:
				if (checkPrivacyAgreed()) {
					if (callTypeListener != null) {
						callTypeListener.choose(CallType.VIDEO_CALL);
						dismiss();
					}
				}
				break;
			case R.id.dialog_callchoose_cancle:
				dismiss();
				break;
		}
	}

	/**
	 * 判断是否同意隐私协议
	 */
	private boolean checkPrivacyAgreed() {
		// An unchecked box shows a toast naming the same agreement as the text built in
		// setupAgreementText.
		if (!privacy.isChecked()) {
			AppContext.getInstance()
					.showToastText(getContext(), "请先同意" + (UserManager.getInstance().getUser().isAnchor() ? "《聊主用户协议》" : "《用户通话协议》"));
			return false;
		}
		return true;
	}

	/**
	 * Receives the chosen type once per successful tap, just before the dialog dismisses.
	 */
	public interface OnCallTypeChosenListener {
		void choose(CallType callType);
	}

	/**
	 * Both layouts must contain every bound id, because the binding fails on any missing view.
	 */
	public int getLayoutResId() {
		switch (ConfigManager.getInstance().getGlobalUIVersion()) {
			case V4:
				return R.layout.dialog_v4callchoose;
			default:
				return R.layout.dialog_callchoose;
		}
	}

	/**
	 * The hex value is passed to Color.parseColor for both price labels in the non-female branch.
	 */
	public String getPriceColor() {
		switch (ConfigManager.getInstance().getGlobalUIVersion()) {
			case V4:
				return "#ffffff";
			default:
				return "#99A5B4";
		}
	}
}
