/*
 * Shows a talent's chat prices and weekly income progress, and lets her turn voice and video
 * answering on or off. initData attaches the switch listeners, asks TalentPricePresenter for
 * prices, and sets both switches from the session user info. onPriceLoaded then fills three price
 * labels, three display-only MySeekBar bars, two descriptions and a list of rule tables. Later
 * switch changes go to setVoiceSwitch or setVideoSwitch on the presenter. The title bar's right
 * button opens the income records screen.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.comm.lib.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.ConsumeType;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.view.activity.wallet.IncomeExpendActivity;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;
import com.meldatra.tmyl.bean.vo.HomeTableDataVO;
import com.meldatra.tmyl.bean.vo.TableDataVO;
import com.meldatra.tmyl.contract.TalentPriceContract;
import com.meldatra.tmyl.presenter.TalentPricePresenter;
import com.meldatra.tmyl.view.adapter.RecyclerChatRulesAdapter;
import com.meldatra.tmyl.view.widget.MySeekBar;

import java.util.ArrayList;
import java.util.List;

public class FemaleTalentPriceSettingActivity extends BaseActivity2
        implements CompoundButton.OnCheckedChangeListener, TalentPriceContract.TalentPriceView {

    @BindView(R.id.recyclerChatRules)
    RecyclerView RecyclerChatRules;
    @BindView(R.id.seeBar1)
    MySeekBar seeBar1;
    @BindView(R.id.seeBar2)
    MySeekBar seeBar2;
    @BindView(R.id.seeBar3)
    MySeekBar seeBar3;
    @BindView(R.id.mineanchor_voice_answer)
    SwitchButton mineanchorVoiceAnswer;
    @BindView(R.id.mineanchor_video_answer)
    SwitchButton mineanchorVideoAnswer;
    @BindView(R.id.msgPrice)
    TextView msgPrice;
    @BindView(R.id.audioPrice)
    TextView audioPrice;
    @BindView(R.id.videoPrice)
    TextView videoPrice;
    @BindView(R.id.descFemale1)
    TextView descFemale1;
    @BindView(R.id.descFemale2)
    TextView descFemale2;

    /**
     * 创建P对象
     */
    @Override
    public TalentPricePresenter createPresenter() {
        return new TalentPricePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_femaletalentpricesetting;
    }

    /**
     * Null until prices first load, then replaced by a new adapter on each load.
     */
    RecyclerChatRulesAdapter chatRulesAdapter;

    @Override
    public void initData() {
        setTitle(R.string.talent_chatfee);
        setRightButton(R.string.last_week_record, this::onRulesClick);
        mineanchorVoiceAnswer.setOnCheckedChangeListener(this);
        mineanchorVideoAnswer.setOnCheckedChangeListener(this);

        ((TalentPricePresenter) presenter).loadChatPrice();

        // setCheckedNoEvent changes the switch without calling onCheckedChanged. The listeners
        // attached above therefore do not send the stored values back to the presenter as if the
        // user had changed them.
        mineanchorVoiceAnswer.setCheckedNoEvent(AppHolder.SessionHolder.getInstance().userInfo.isVoiceSwitch());
        mineanchorVideoAnswer.setCheckedNoEvent(AppHolder.SessionHolder.getInstance().userInfo.isVideoSwitch());
    }

    private void onRulesClick(View view) {
        // The record of the last weeks: this version's income records
        Bundle extras = new Bundle();
        // The records screen receives the enum's name string, "INCOME", under the key "type".
        extras.putString("type", ConsumeType.INCOME.name());
        openActivity(IncomeExpendActivity.class, extras);
    }

    @Override
    public void showIncomeLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onLoadFailed(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onIncomeLoaded(TalentIncomeInfoResponse infoResponse) {
        hideLoading();
    }

    @Override
    public void showSaveLoading() {
        showLoading(R.string.waitting);
    }

    @Override
    public void onSaveFailed(String msg) {
        hideLoading();
        ToastUtils.show(this, msg);
    }

    @Override
    public void onPriceLoaded(ChatPriceResponse priceResponse) {
        hideLoading();
        // A null response only clears the loading indicator and leaves every view as it was.
        if (priceResponse == null){
            return;
        }
        msgPrice.setText(getString(R.string.current_message_price, priceResponse.getMsgPrice()));
        if (priceResponse.getWeekMsgGradient() != null) {
            seeBar1.setClickable(false);
            seeBar1.setEnabled(false);
            // The bar's maximum is the last gradient value cut to an int, and its progress is this
            // week's income. For example, gradient {50, 100, 200} with income 120.5 gives max 200
            // and progress 120. The bar is disabled and not clickable, so it only displays. An
            // empty gradient array would throw at index length - 1.
            seeBar1.setMax((int) priceResponse.getWeekMsgGradient()[priceResponse.getWeekMsgGradient().length - 1]);
            seeBar1.setProgress((int) priceResponse.getWeekMsgIncome());
            seeBar1.setSections(priceResponse.getWeekMsgGradient(), "元");
            seeBar1.invalidate();
        }
        audioPrice.setText(getString(R.string.current_voice_price, priceResponse.getAudioPrice()));
        // Same steps for voice, with the hour unit label; the video bar below repeats them.
        if (priceResponse.getWeekAudioGradient() != null) {
            seeBar2.setClickable(false);
            seeBar2.setEnabled(false);
            seeBar2.setMax((int) priceResponse.getWeekAudioGradient()[priceResponse.getWeekAudioGradient().length - 1]);
            seeBar2.setProgress((int) priceResponse.getWeekAudioIncome());
            seeBar2.setSections(priceResponse.getWeekAudioGradient(), "小时");
            seeBar2.invalidate();
        }
        videoPrice.setText(getString(R.string.current_video_price2, priceResponse.getVideoPrice()));
        if (priceResponse.getWeekVideoGradient() != null) {
            seeBar3.setClickable(false);
            seeBar3.setEnabled(false);
            seeBar3.setMax((int) priceResponse.getWeekVideoGradient()[priceResponse.getWeekVideoGradient().length - 1]);
            seeBar3.setProgress((int) priceResponse.getWeekVideoIncome());
            seeBar3.setSections(priceResponse.getWeekVideoGradient(), "小时");
            seeBar3.invalidate();
        }
        descFemale1.setText(priceResponse.getDescFemale1());
        descFemale2.setText(priceResponse.getDescFemale2());
        List<HomeTableDataVO> tableDataVOS = new ArrayList<>();
        if (priceResponse.getMsgTableData() != null) {
            // A header row made from two string resources is inserted at index 0 of the response's
            // own list, so that list is changed in place. Each non-null table becomes one titled
            // HomeTableDataVO, in the order message, voice, video; null tables are left out.
            priceResponse.getMsgTableData().add(0, new TableDataVO(getString(R.string.text_chat_revenue_tasks), getString(R.string.text_chat_price)));
            tableDataVOS.add(new HomeTableDataVO(getString(R.string.text_chat_price_rules), priceResponse.getMsgTableData()));
        }
        if (priceResponse.getVoiceTableData() != null) {
            priceResponse.getVoiceTableData().add(0, new TableDataVO(getString(R.string.voice_chat_duration_tasks), getString(R.string.voice_chat_price)));
            tableDataVOS.add(new HomeTableDataVO(getString(R.string.voice_chat_pricing_rules), priceResponse.getVoiceTableData()));
        }
        if (priceResponse.getVideoTableData() != null) {
            priceResponse.getVideoTableData().add(0, new TableDataVO(getString(R.string.video_chat_duration_tasks), getString(R.string.video_chat_price)));
            tableDataVOS.add(new HomeTableDataVO(getString(R.string.video_chat_price_rules), priceResponse.getVideoTableData()));
        }
        // A new adapter and layout manager are set on every load, replacing whatever list was
        // shown before.
        chatRulesAdapter = new RecyclerChatRulesAdapter(R.layout.item_chart_ryles);
        chatRulesAdapter.replaceData(tableDataVOS);
        RecyclerChatRules.setLayoutManager(new LinearLayoutManager(this));
        RecyclerChatRules.setAdapter(chatRulesAdapter);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The view id picks which presenter setting to change; any other id is ignored.
        switch (buttonView.getId()) {
            case R.id.mineanchor_voice_answer: {
                ((TalentPricePresenter) presenter).setVoiceSwitch(isChecked);
                break;
            }
            case R.id.mineanchor_video_answer: {
                ((TalentPricePresenter) presenter).setVideoSwitch(isChecked);
                break;
            }
        }
    }
}
