/*
 * Binds SearchUserActivity's four view fields by id and routes clicks on the cancel text to
 * onViewClicked(). unbind() reverses this once, nulling the fields and removing that listener.
 */
package com.evsalia.secretchat.view.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View cancelView;

  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.searchuserKey = Utils.findRequiredViewAsType(source, R.id.searchuser_key, "field 'searchuserKey'", EditText.class);
    // Fetched as a plain View because it backs both the searchuserCancel field and the
    // onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.searchuser_cancel, "field 'searchuserCancel' and method 'onViewClicked'");
    target.searchuserCancel = Utils.castView(view, R.id.searchuser_cancel, "field 'searchuserCancel'", TextView.class);
    // Kept so unbind() can clear the listener after the field is nulled.
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.searchuserNull = Utils.findRequiredViewAsType(source, R.id.searchuser_null, "field 'searchuserNull'", TextView.class);
    target.searchuserRecyclerview = Utils.findRequiredViewAsType(source, R.id.searchuser_recyclerview, "field 'searchuserRecyclerview'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    SearchUserActivity target = this.target;
    // Calling unbind() a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchuserKey = null;
    target.searchuserCancel = null;
    target.searchuserNull = null;
    target.searchuserRecyclerview = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
