/*
 * Collects a distance range from a range seek bar and two radio groups, then posts the choice when
 * the title bar's right button is pressed. onRangeChanged keeps minDistance and maxDistance in
 * step with the bar and its labels, and onDoneClick reads those fields and the radio buttons at
 * that moment.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.BrowsingInEnum;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.rxbus.MomentFilterEvent;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.widget.pb.RangeSeekBar;

/**
 * Filter screen. "Done" closes it and posts MomentFilterEvent with the chosen distance range and
 * whom to see.
 */
public class MomentFilterActivity extends BaseActivity2 {
    @BindView(R.id.momentfilter_age_range)
    RangeSeekBar momentfilterAgeRange;
    @BindView(R.id.momentfilter_minditance)
    TextView momentfilterMinditance;
    @BindView(R.id.momentfilter_maxditance)
    TextView momentfilterMaxditance;
    @BindView(R.id.momentfilter_look_male)
    RadioButton momentfilterLookMale;
    @BindView(R.id.momentfilter_look_female)
    RadioButton momentfilterLookFemale;
    @BindView(R.id.momentfilter_look_all)
    RadioButton momentfilterLookAll;
    @BindView(R.id.momentfilter_like_male)
    RadioButton momentfilterLikeMale;
    @BindView(R.id.momentfilter_like_female)
    RadioButton momentfilterLikeFemale;
    @BindView(R.id.momentfilter_like_all)
    RadioButton momentfilterLikeAll;
    /**
     * These defaults match the 0..100 selection set in initData, so pressing Done without moving
     * the bar posts 0 and 100.
     */
    private int minDistance = 0;
    private int maxDistance = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_momentfilter;
    }

    @Override
    public void initData() {
        setTitle(R.string.filter);
        // The method reference gives the button's click to onDoneClick.
        setRightButton(R.string.done, this::onDoneClick);

        // The range is set before the value so that 0..100 fits. The full range starts selected.
        momentfilterAgeRange.setRange(0, 100);
        momentfilterAgeRange.setValue(0, 100);
        momentfilterAgeRange.setOnRangeChangedListener(this::onRangeChanged);
    }

    /**
     * 完成过滤筛选
     */
    private void onDoneClick(View view) {
        // finish() does not end this method, so the event below is still posted. In each group the
        // male button is checked first, then female, and ALL or All is sent when neither is
        // checked.
        finish();
        //发送筛选事件
        EventBus.post(new MomentFilterEvent(minDistance, maxDistance,
                momentfilterLookMale.isChecked() ? BrowsingInEnum.DADDY : momentfilterLookFemale.isChecked() ? BrowsingInEnum.BABY : BrowsingInEnum.ALL,
                momentfilterLikeMale.isChecked() ? InterestedInEnum.Men : momentfilterLikeFemale.isChecked() ? InterestedInEnum.Women : InterestedInEnum.All));
    }

    /**
     * 监听年龄范围改变
     */
    private void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
        // The fields change on every callback, whatever isFromUser says. The min value is
        // truncated too, so 12.9 is stored and shown as 12.
        int maxNum = (int) max;
        minDistance = (int) min;
        maxDistance = maxNum;
        momentfilterMinditance.setText(String.valueOf((int) min));
        // At the upper limit of 100 the label reads "100km+"; other values show whole numbers.
        // Casting truncates, so 37.8 shows "37".
        momentfilterMaxditance.setText(maxNum == 100 ? "100km+" : String.valueOf(maxNum));
    }
}
