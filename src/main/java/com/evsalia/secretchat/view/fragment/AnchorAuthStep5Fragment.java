/*
 * Records a short voice sample for step five of anchor verification, plays it back and submits it.
 * The record button goes through PermissionHelper and then requestPermission, which toggles a
 * VoiceRecorder on and off. The play button replays the recorded file through VoicePlayer, and
 * both update a 00:ss time label. The next button stops whatever is running, requires a voice path
 * in verifyRequest, then fetches an OSS token and hands the request to AnchorAuthStep5Callback.
 * voiceRecorder, voicePlayer and verifyRequest are shared by every handler.
 */
package com.evsalia.secretchat.view.fragment;

import android.media.MediaRecorder;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.event.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.comm.lib.util.FileUtils;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.util.VoicePlayer;
import com.comm.lib.util.VoiceRecorder;
import com.comm.lib.view.base.BaseFragment;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.request.AnchorVerifyRequest;
import com.evsalia.secretchat.bean.rxbus.AnchorAuthEvent;
import com.evsalia.secretchat.contract.AnchorAuthStep5Contract;
import com.evsalia.secretchat.model.AnchorAuthStep5Model;
import com.evsalia.secretchat.presenter.AnchorAuthStep5Callback;
import com.evsalia.secretchat.presenter.AnchorAuthStep5Presenter;
import com.evsalia.secretchat.helper.DialogHelper;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Timer;

/**
 * <pre>
 *     desc   : 认证Step5
 * </pre>
 */
public class AnchorAuthStep5Fragment extends BaseFragment
        implements AnchorAuthStep5Contract.ContractView {

    @BindView(R.id.anchorauthstep5_voice_record_start)
    ImageView anchorauthstep5VoiceRecordStart;
    @BindView(R.id.anchorauthstep5_voice_record_time)
    TextView anchorauthstep5VoiceRecordTime;
    @BindView(R.id.anchorauthstep5_voice_record_play)
    ImageView anchorauthstep5VoiceRecordPlay;
    @BindView(R.id.anchorauthstep5_next)
    Button anchorauthstep5Next;

    /**
     * One recorder and one player live as long as the fragment. Their recording and isPlaying
     * flags decide which branch each click takes.
     */
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    private VoicePlayer voicePlayer = new VoicePlayer();

    /**
     * The voice stays null until a recording is stopped or completes, and the next button checks
     * it.
     */
    private AnchorVerifyRequest verifyRequest = new AnchorVerifyRequest();

    @OnClick({R.id.anchorauthstep5_voice_record_start, R.id.anchorauthstep5_voice_record_play, R.id.anchorauthstep5_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.anchorauthstep5_voice_record_start:
                PermissionHelper.request(this);
                break;
            case R.id.anchorauthstep5_voice_record_play:
                // Playback is refused while recording, and before any recording has set a file
                // name.
                if (voiceRecorder.recording || voiceRecorder.mFileName == null) {
                    return;
                }
                // Every play installs a new listener in place of the old one. onStop does nothing,
                // so the label keeps the last second shown.
                voicePlayer.listener = new VoicePlayer.PlayListener() {
                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onProgress(int second) {
                        // The update is posted to the TextView so it runs on the thread that owns
                        // the view.
                        anchorauthstep5VoiceRecordTime.post(() -> updateTime(second));
                    }

                    private void updateTime(int second) {
                        // Only the seconds vary: second 7 shows 00:07, and second 10 shows 00:10.
                        anchorauthstep5VoiceRecordTime.setText(String.format("00:%02d", second));
                    }
                };
                voicePlayer.play(voiceRecorder.mFileName);
                break;
            case R.id.anchorauthstep5_next:
                // Stopping a recording here saves its path as the voice first, so a tap on next
                // while recording submits what was captured so far.
                if (voicePlayer.isPlaying) {
                    voicePlayer.stop();
                } else if (voiceRecorder.recording) {
                    voiceRecorder.stopRecording();
                    verifyRequest.setVoice(voiceRecorder.mFileName);
                    anchorauthstep5VoiceRecordStart.setImageResource(R.drawable.ic_circle_red);
                }
                // If nothing has been recorded, the voice is still null and the step stops with a
                // hint.
                if (verifyRequest.getVoice() == null) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(getActivity(), R.string.hint_please_choose_a_voice);
                    return;
                }
                AnchorAuthStep5Presenter presenter = (AnchorAuthStep5Presenter) this.presenter;
                ((AnchorAuthStep5Model) presenter.model).getOssToken()
                        .compose(RxUtils.bindLifecycle((LifecycleProvider) presenter.getView()))
                        .subscribe(new AnchorAuthStep5Callback(presenter, verifyRequest));
                break;
        }
    }

    // Runs once the recording permission is granted; toggles recording on and off.
    void requestPermission() {
        // Playback is halted first so a recording does not start while the sample is still
        // playing.
        if (voicePlayer.isPlaying) {
            voicePlayer.stop();
        }
        // A second tap while recording acts as stop: the file is kept as the voice and the button
        // returns to its idle round icon.
        if (voiceRecorder.recording) {
            voiceRecorder.stopRecording();
            verifyRequest.setVoice(voiceRecorder.mFileName);
            anchorauthstep5VoiceRecordStart.setImageResource(R.drawable.ic_circle_red);
            return;
        }
        // The square icon marks a recording in progress, and the round icon marks idle.
        anchorauthstep5VoiceRecordStart.setImageResource(R.drawable.ic_rect_red);
        // The cap of ten seconds is set on the recorder. Its onComplete stores the path and resets
        // the icon through a post to the view's thread.
        voiceRecorder.maxSeconds = 10;
        voiceRecorder.listener = new VoiceRecorder.RecordListener() {
            @Override
            public void onComplete() {
                verifyRequest.setVoice(voiceRecorder.mFileName);
                anchorauthstep5VoiceRecordTime.post(() -> resetRecordIcon());
            }

            private void resetRecordIcon() {
                anchorauthstep5VoiceRecordStart.setImageResource(R.drawable.ic_circle_red);
            }

            @Override
            public void onProgress(int second) {
                anchorauthstep5VoiceRecordTime.post(() -> updateTime(second));
            }

            private void updateTime(int second) {
                anchorauthstep5VoiceRecordTime.setText(String.format("00:%02d", second));
            }
        };
        VoiceRecorder recorder = this.voiceRecorder;
        // Every recording writes to the same file name from FileUtils, so a new take replaces the
        // previous one while verifyRequest keeps pointing at that path.
        recorder.mFileName = FileUtils.getFilePath(getActivity(), "tempAudio.amr");
        if (recorder.recording && recorder.mediaRecorder != null) {
            recorder.mediaRecorder.release();
            recorder.mediaRecorder = null;
        }
        // MediaRecorder needs the audio source set before the output format, and the output file
        // and encoder set after the format and before prepare. Reordering these calls makes
        // prepare fail or throw IllegalStateException.
        recorder.mediaRecorder = new MediaRecorder();
        // microphone source, MPEG-4 container, AAC encoder
        recorder.mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.mediaRecorder.setOutputFile(recorder.mFileName);
        recorder.mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        // startTime is taken before prepare. recording becomes true only after start succeeds, so
        // a failure leaves the flag false.
        recorder.startTime = System.currentTimeMillis();
        try {
            recorder.mediaRecorder.prepare();
            recorder.mediaRecorder.start();
            recorder.recording = true;
        } catch (Exception e) {
            Log.e("RecorderUtil", "prepare() failed");
            // Nothing is recording, so no timer starts and no path is kept as the voice.
            recorder.stopRecording();
            anchorauthstep5VoiceRecordStart.setImageResource(R.drawable.ic_circle_red);
            return;
        }
        // A fresh Timer runs the recorder's ProgressTask at once and then every 1000 ms. It starts
        // only after start() has succeeded.
        recorder.timer = new Timer();
        recorder.timer.schedule(recorder.new ProgressTask(), 0L, 1000L);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grant results are passed to PermissionHelper, pairing with the request made from the
        // record button.
        PermissionHelper.onResult(this, requestCode, grantResults);
    }

    @Override
    public void showWaiting() {
        showLoading(R.string.waitting);
    }

    @Override
    public void showToast(String msg) {
        hideLoading();
        DialogHelper.dismissDialog();
        ToastUtils.show(getActivity(), msg);
    }

    @Override
    public void onStepDone() {
        // Hides the loader and posts AnchorAuthEvent with 6, one past this step's number.
        hideLoading();
        EventBus.post(new AnchorAuthEvent(6));
    }

    @Override
    public BasePresenter createPresenter() {
        return new AnchorAuthStep5Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_anchorauthstep5;
    }
}
