/*
 * A floating variant of LiveTimeSubsidyDetailActivity. prepareFloatWindow runs ahead of
 * super.onCreate, and initData makes the action bar visible before loading data.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;
import android.view.View;

public class FloatLiveTimeSubsidyDetailActivity extends LiveTimeSubsidyDetailActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    prepareFloatWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    livetimesubsideDetailActionbar.setVisibility(View.VISIBLE);
    loadData();
  }
}
