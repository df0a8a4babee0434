/*
 * Binds SentenceActivity's text field and save button by id and sends debounced save clicks to
 * onViewClicked. unbind clears the fields and the listener and throws if called again.
 */
package com.evsalia.secretchat.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class SentenceActivity_ViewBinding implements Unbinder {
  private SentenceActivity target;

  private View sentenceSaveView;

  public SentenceActivity_ViewBinding(final SentenceActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing or mistyped view fails at bind time.
    target.sentenceContent = Utils.findRequiredViewAsType(source, R.id.sentence_content, "field 'sentenceContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sentence_save, "field 'sentenceSave' and method 'onViewClicked'");
    target.sentenceSave = Utils.castView(view, R.id.sentence_save, "field 'sentenceSave'", Button.class);
    // Kept so unbind can detach the click listener.
    sentenceSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    SentenceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sentenceContent = null;
    target.sentenceSave = null;

    sentenceSaveView.setOnClickListener(null);
    sentenceSaveView = null;
  }
}
