package com.meldatra.tmyl.view.activity.mine;

import android.os.Bundle;

import com.jcminarro.roundkornerlayout.CornerType;

public class FloatMyGradesActivity extends MyGradesActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the window is prepared before the inherited setup runs.
    prepareFloatWindow();
    super.onCreate(savedInstanceState);
  }

  @Override
  public void initData() {
    // Rounds only the top corners, by 20. Like the floating conversation and friend screens, this
    // one still calls the inherited init afterwards.
    mygradesContentview.setCornerRadius(20.0F, CornerType.TOP_LEFT);
    mygradesContentview.setCornerRadius(20.0F, CornerType.TOP_RIGHT);
    super.initData();
  }
}
