/*
 * Links MyAlbumActivity's recycler view to the view with its id under the root view, and sets it
 * back to null on unbind, which can run only once before it throws.
 */
package com.evsalia.secretchat.view.activity.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  public MyAlbumActivity_ViewBinding(MyAlbumActivity target, View source) {
    this.target = target;

    target.myalbumRecyclerview = Utils.findRequiredViewAsType(source, R.id.myalbum_recyclerview, "field 'myalbumRecyclerview'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    MyAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myalbumRecyclerview = null;
  }
}
