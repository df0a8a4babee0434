/*
 * Wires FindMeetFilterActivity's view fields to the views in its inflated layout and undoes that
 * wiring on unbind. The constructor looks up every field by resource id, stores it on the target,
 * and attaches a click listener to the location row that forwards to target.onClick(). unbind()
 * must come after the constructor and at most once: it clears the stored target, nulls every bound
 * field, and removes the location row's listener so the views no longer point back at the
 * activity.
 */
package com.evsalia.secretchat.view.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.pb.RangeSeekBar;

public class FindMeetFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which sets it to null and uses that as the marker
   * that bindings are cleared.
   */
  private FindMeetFilterActivity target;

  /**
   * The location row is kept here because unbind() must remove its click listener after the
   * target's fields are nulled.
   */
  private View locationLlView;

  public FindMeetFilterActivity_ViewBinding(final FindMeetFilterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.findmeetfilterSex = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_sex, "field 'findmeetfilterSex'", TextView.class);
    target.findmeetfilterSexAll = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_sex_all, "field 'findmeetfilterSexAll'", RadioButton.class);
    target.findmeetfilterSexMale = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_sex_male, "field 'findmeetfilterSexMale'", RadioButton.class);
    target.findmeetfilterSexFemale = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_sex_female, "field 'findmeetfilterSexFemale'", RadioButton.class);
    target.findmeetfilterLogintimeAll = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_logintime_all, "field 'findmeetfilterLogintimeAll'", RadioButton.class);
    target.findmeetfilterLogintime3hour = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_logintime_3hour, "field 'findmeetfilterLogintime3hour'", RadioButton.class);
    target.findmeetfilterLogintime1day = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_logintime_1day, "field 'findmeetfilterLogintime1day'", RadioButton.class);
    target.findmeetfilterLogintime3day = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_logintime_3day, "field 'findmeetfilterLogintime3day'", RadioButton.class);
    target.findmeetfilterLogintime7day = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_logintime_7day, "field 'findmeetfilterLogintime7day'", RadioButton.class);
    target.findmeetfilterMinage = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_minage, "field 'findmeetfilterMinage'", TextView.class);
    target.findmeetfilterMaxage = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_maxage, "field 'findmeetfilterMaxage'", TextView.class);
    target.findmeetfilterAgeRange = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_age_range, "field 'findmeetfilterAgeRange'", RangeSeekBar.class);
    target.findmeetfilterLocation = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_location, "field 'findmeetfilterLocation'", TextView.class);
    // Looked up as a plain View because the same view serves both a field and the onClick handler;
    // it is cast in the next step.
    view = Utils.findRequiredView(source, R.id.findmeetfilter_location_ll, "field 'findmeetfilterLocationLl' and method 'onClick'");
    target.findmeetfilterLocationLl = Utils.castView(view, R.id.findmeetfilter_location_ll, "field 'findmeetfilterLocationLl'", LinearLayout.class);
    locationLlView = view;
    // A DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // released, so rapid taps reach onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick();
      }
    });
    target.findmeetfilterSwitch = Utils.findRequiredViewAsType(source, R.id.findmeetfilter_switch, "field 'findmeetfilterSwitch'", SwitchButton.class);
  }

  @Override
  public final void unbind() {
    FindMeetFilterActivity target = this.target;
    // A second unbind() fails with this exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findmeetfilterSex = null;
    target.findmeetfilterSexAll = null;
    target.findmeetfilterSexMale = null;
    target.findmeetfilterSexFemale = null;
    target.findmeetfilterLogintimeAll = null;
    target.findmeetfilterLogintime3hour = null;
    target.findmeetfilterLogintime1day = null;
    target.findmeetfilterLogintime3day = null;
    target.findmeetfilterLogintime7day = null;
    target.findmeetfilterMinage = null;
    target.findmeetfilterMaxage = null;
    target.findmeetfilterAgeRange = null;
    target.findmeetfilterLocation = null;
    target.findmeetfilterLocationLl = null;
    target.findmeetfilterSwitch = null;

    // Uses the saved reference, since target.findmeetfilterLocationLl was already set to null
    // above.
    locationLlView.setOnClickListener(null);
    locationLlView = null;
  }
}
