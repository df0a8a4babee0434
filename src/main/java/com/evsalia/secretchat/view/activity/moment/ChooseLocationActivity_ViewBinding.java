/*
 * Binds six views of ChooseLocationActivity to their fields. The back, clear and position
 * containers are wired to target.onClick through DebouncingOnClickListener. The binding keeps
 * those three views so unbind can remove their listeners. unbind nulls target before clearing
 * anything, so it works once; a second call throws IllegalStateException.
 */
package com.evsalia.secretchat.view.activity.moment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.tencent.tencentmap.mapsdk.map.MapView;

public class ChooseLocationActivity_ViewBinding implements Unbinder {
  private ChooseLocationActivity target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View chooseLocationBackView;

  private View chooseLocationClearView;

  private View chooseLocationPositionView;

  public ChooseLocationActivity_ViewBinding(ChooseLocationActivity target, View source) {
    this.target = target;

    target.chooseLocationMapview = Utils.findRequiredViewAsType(source, R.id.choose_location_mapview, "field 'chooseLocationMapview'", MapView.class);
    View view;
    // The view is found first and cast separately, so one reference serves both as the field value
    // and as the view that gets the listener. The description string names the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.choose_location_back, "field 'chooseLocationBack' and method 'onClick'");
    target.chooseLocationBack = Utils.castView(view, R.id.choose_location_back, "field 'chooseLocationBack'", LinearLayout.class);
    chooseLocationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the target parameter, so it keeps the activity reachable
        // until unbind removes the listener.
        target.onClick(v);
      }
    });
    target.chooseLocationKeyword = Utils.findRequiredViewAsType(source, R.id.choose_location_keyword, "field 'chooseLocationKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_location_clear, "field 'chooseLocationClear' and method 'onClick'");
    target.chooseLocationClear = Utils.castView(view, R.id.choose_location_clear, "field 'chooseLocationClear'", LinearLayout.class);
    chooseLocationClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_location_position, "field 'chooseLocationPosition' and method 'onClick'");
    target.chooseLocationPosition = Utils.castView(view, R.id.choose_location_position, "field 'chooseLocationPosition'", LinearLayout.class);
    chooseLocationPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chooseLocationRecyclerview = Utils.findRequiredViewAsType(source, R.id.choose_location_recyclerview, "field 'chooseLocationRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.chooseLocationMapview = null;
    target.chooseLocationBack = null;
    target.chooseLocationKeyword = null;
    target.chooseLocationClear = null;
    target.chooseLocationPosition = null;
    target.chooseLocationRecyclerview = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    chooseLocationBackView.setOnClickListener(null);
    chooseLocationBackView = null;
    chooseLocationClearView.setOnClickListener(null);
    chooseLocationClearView = null;
    chooseLocationPositionView.setOnClickListener(null);
    chooseLocationPositionView = null;
  }
}
