package com.meldatra.tmyl.view.activity.mine;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.activity.mine.MyLevelActivity;
import com.jcminarro.roundkornerlayout.RoundKornerRelativeLayout;

/**
 * The grades screen: this version's level screen, inside a rounded content view.
 */
public class MyGradesActivity extends MyLevelActivity {

    @BindView(R.id.mygrades_contentview)
    RoundKornerRelativeLayout mygradesContentview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygrades;
    }
}
