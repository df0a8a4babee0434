/*
 * A floating variant of LiveTimeSubsidyActivity. It calls prepareFloatWindow ahead of
 * super.onCreate, shows the action bar with an earnings-detail button on the right, and loads
 * data. The button calls LiveTimeSubsidyDetailActivity.start with true.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.meldatra.tmyl.R;

public class FloatLiveTimeSubsidyActivity extends LiveTimeSubsidyActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    prepareFloatWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void init(Bundle savedInstanceState) {
    livetimesubsidyActionbar.setVisibility(View.VISIBLE);
    livetimesubsidyActionbar.setRightText(getString(R.string.earningsmingxi),this::onDetailClick);
    loadData();
  }

  private void onDetailClick(View v){
    LiveTimeSubsidyDetailActivity.start(this,true);
  }
}
