/*
 * Builds a FindRequest from the sex, last-login, age-range and switch controls and posts it on
 * EventBus for any listener. initData sets the title, a Done button, a sex label picked from the
 * session user's gender, and an 18 to 80 age slider whose changes are copied into two text views.
 * Done runs onDoneClick, which finishes the screen and then posts the request that filter() reads
 * from the controls' current states.
 */
package com.evsalia.secretchat.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.event.EventBus;
import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.emums.SearchDurationTimeEnum;
import com.evsalia.secretchat.bean.request.FindRequest;
import com.evsalia.secretchat.bean.rxbus.FindMeetFilterEvent;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.widget.pb.RangeSeekBar;

/**
 * Filter screen for the meet list. Pressing Done closes it and posts a FindMeetFilterEvent with
 * the chosen filter on EventBus.
 */
public class FindMeetFilterActivity extends BaseActivity2 {

    @BindView(R.id.findmeetfilter_sex)
    TextView findmeetfilterSex;
    @BindView(R.id.findmeetfilter_sex_all)
    RadioButton findmeetfilterSexAll;
    @BindView(R.id.findmeetfilter_sex_male)
    RadioButton findmeetfilterSexMale;
    @BindView(R.id.findmeetfilter_sex_female)
    RadioButton findmeetfilterSexFemale;
    @BindView(R.id.findmeetfilter_logintime_all)
    RadioButton findmeetfilterLogintimeAll;
    @BindView(R.id.findmeetfilter_logintime_3hour)
    RadioButton findmeetfilterLogintime3hour;
    @BindView(R.id.findmeetfilter_logintime_1day)
    RadioButton findmeetfilterLogintime1day;
    @BindView(R.id.findmeetfilter_logintime_3day)
    RadioButton findmeetfilterLogintime3day;
    @BindView(R.id.findmeetfilter_logintime_7day)
    RadioButton findmeetfilterLogintime7day;
    @BindView(R.id.findmeetfilter_minage)
    TextView findmeetfilterMinage;
    @BindView(R.id.findmeetfilter_maxage)
    TextView findmeetfilterMaxage;
    @BindView(R.id.findmeetfilter_age_range)
    RangeSeekBar findmeetfilterAgeRange;
    @BindView(R.id.findmeetfilter_location)
    TextView findmeetfilterLocation;
    @BindView(R.id.findmeetfilter_location_ll)
    LinearLayout findmeetfilterLocationLl;
    @BindView(R.id.findmeetfilter_switch)
    SwitchButton findmeetfilterSwitch;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_findmeetfilter;
    }

    @Override
    public final void initData() {
        setTitle(R.string.filter);
        // In this class only the Done button leads to filter() and the post; leaving the screen
        // any other way posts nothing.
        setRightButton(R.string.done, this::onDoneClick);
        // Only a FEMALE session user sees look_male; any other gender value gets look_female. Only
        // the label changes here; no radio button is preselected.
        findmeetfilterSex.setText(getString(AppHolder.SessionHolder.getInstance().userInfo.getGender() == Gender.FEMALE ? R.string.look_male : R.string.look_female));

        // Bounds and starting thumbs are both 18 and 80, so an untouched slider sends ages 18 to
        // 80.
        findmeetfilterAgeRange.setRange(18F, 80F);
        findmeetfilterAgeRange.setValue(18F, 80F);
        // The listener is attached after setValue, so that initial value is not routed through
        // updateAgeText.
        findmeetfilterAgeRange.setOnRangeChangedListener(this::updateAgeText);
    }

    private void onDoneClick(View view){
        // finish() comes first, and filter() still reads the controls within the same call.
        finish();
        EventBus.post(new FindMeetFilterEvent(filter()));
    }

    /**
     * The find list's request for the chosen sex, last login, ages and the switch.
     */
    private FindRequest filter() {
        FindRequest request = new FindRequest(false);
        // Male is tested before female; with neither checked, including when the all button is
        // checked, the request asks for All.
        request.setInterestedIn(findmeetfilterSexMale.isChecked() ? InterestedInEnum.Men
                : findmeetfilterSexFemale.isChecked() ? InterestedInEnum.Women : InterestedInEnum.All);
        // The four timed buttons are tested in order from 3 hours to 7 days; if none of them is
        // checked, the duration falls back to ALL.
        request.setDurationType(findmeetfilterLogintime3hour.isChecked() ? SearchDurationTimeEnum._3HRS
                : findmeetfilterLogintime1day.isChecked() ? SearchDurationTimeEnum._1D
                : findmeetfilterLogintime3day.isChecked() ? SearchDurationTimeEnum._3D
                : findmeetfilterLogintime7day.isChecked() ? SearchDurationTimeEnum._7D : SearchDurationTimeEnum.ALL);
        // The casts truncate toward zero, so thumbs at 25.7 and 40.2 send ages 25 and 40.
        request.setAge((int) findmeetfilterAgeRange.getMinValue(), (int) findmeetfilterAgeRange.getMaxValue());
        request.setViewVerifyAndPremium(findmeetfilterSwitch.isChecked());
        return request;
    }

    private void updateAgeText(RangeSeekBar view, float min, float max, boolean isFromUser) {
        // Uses the same truncation as filter(), so the numbers shown match the ages that Done will
        // send.
        findmeetfilterMinage.setText(String.valueOf((int) min));
        findmeetfilterMaxage.setText(String.valueOf((int) max));
    }

    @OnClick(R.id.findmeetfilter_location_ll)
    public void onClick() {
    }
}
