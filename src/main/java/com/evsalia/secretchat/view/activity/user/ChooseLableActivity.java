/*
 * Shows a tag picker that returns a list of chosen tag positions. initData reads the currently
 * selected positions from the "tags" extra. It then builds one checkable chip per entry of a
 * gender-dependent string array in a flow layout and pre-checks the chips whose position is in the
 * list. The done button collects the positions of the checked chips in child order. It rejects
 * more than four with a toast; otherwise it returns them as the "tags" extra with RESULT_OK. A tag
 * is identified only by its position in the string array, so every reader of the result must index
 * the same array.
 */
package com.evsalia.secretchat.view.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.comm.lib.util.DensityUtils;
import com.comm.lib.util.ToastUtils;
import com.liangfeizc.flowlayout.FlowLayout;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.view.base.BaseActivity2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseLableActivity extends BaseActivity2 {

    @BindView(R.id.chooselable_lable)
    FlowLayout chooselableLable;

    /**
     * 所选标签
     */
    private ArrayList<Integer> selectedTags;

    @Override
    public final void initData() {
        setTitle(R.string.choose_lable);
        setRightButton(R.string.done, this::onDoneClicked);

        // The caller must supply an extras bundle; the "tags" entry itself may be absent, leaving
        // selectedTags null and every chip unchecked.
        selectedTags = (ArrayList<Integer>) getIntent().getExtras().getSerializable("tags");

        // Male users get daddy_tags and all others baby_tags; EditUserInfoActivity.setTags chooses
        // the same way, so both sides index the same array.
        String[] items = getResources().getStringArray(
                AppHolder.SessionHolder.getInstance().userInfo.getGender()
                        == Gender.MALE ? R.array.daddy_tags
                        : R.array.baby_tags);
        List<String> tags = Arrays.asList(items);
        for (int i = 0; i < tags.size(); i++) {
            String tag = tags.get(i);
            CheckBox checkBox = new CheckBox(this);
            // Removing the check drawable and using the selector background makes each checkbox
            // render as a toggled chip instead of a box.
            checkBox.setButtonDrawable(null);
            checkBox.setBackgroundResource(R.drawable.selector_comment_tag);
            checkBox.setTextColor(getResources().getColorStateList(R.drawable.selector_tvc_comment_tag));

            checkBox.setPadding(
                    DensityUtils.dp2px(this, 7),
                    DensityUtils.dp2px(this, 4),
                    DensityUtils.dp2px(this, 7),
                    DensityUtils.dp2px(this, 4));
            checkBox.setText(tag);

            // Matching is by array position, e.g. selectedTags [0, 3] checks the first and fourth
            // chips.
            if (null != selectedTags && selectedTags.contains(i)) {
                checkBox.setChecked(true);
            }

            chooselableLable.addView(checkBox);
        }
    }

    private void onDoneClicked(View it) {
        ArrayList<Integer> tags = new ArrayList<>();
        // Chips are added only in initData, in array order, so child position i equals tag
        // position i.
        for (int i = 0; i < chooselableLable.getChildCount(); i++) {
            CheckBox checkBox = (CheckBox) chooselableLable.getChildAt(i);
            if (checkBox.isChecked()) {
                tags.add(i);
            }
        }

        // With five checked chips, the toast is shown and the screen stays open; four or fewer are
        // returned.
        if (tags.size() > 4) {
            DialogHelper.dismissDialog();
            ToastUtils.show(this, R.string.hint_choose_lable_max);
            return;
        }

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("tags", tags);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chooselable;
    }
}
