/*
 * Moves a view into a new FrameLayout that takes its slot and layout params in the parent, and
 * stacks three hidden state views centred over it. Each show method sets the visibility of all
 * four children so that exactly one is shown; the wrapped view keeps its own visibility until a
 * show method runs.
 */
package com.comm.lib.view.widgets.status;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evsalia.secretchat.R;

/**
 * Wraps a view in a frame that shows one of four states over the same place: loading, error
 * (its view is handed to the binder for the retry click), empty, or the wrapped content.
 */
public class StatusView {

    /**
     * The frame that took the wrapped view's place in its parent.
     */
    public View contentView;
    private final View target;
    private final View loadingView;
    private final TextView errorView;
    private final TextView emptyView;

    private StatusView(View target, ViewClickBinder binder) {
        this.target = target;
        // The target must already be attached to a parent ViewGroup, or the next line throws.
        ViewGroup parent = (ViewGroup) target.getParent();
        // Index and params are read before removeView, so the frame goes back in the same position
        // with the same sizing.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(target.getContext());
        // Added first with match-parent size, since its original params now belong to the frame;
        // the state views added after it draw on top.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView = addState(frame, new ProgressBar(target.getContext()));
        errorView = addState(frame, new TextView(target.getContext()));
        errorView.setText(R.string.lib_status_error);
        emptyView = addState(frame, new TextView(target.getContext()));
        emptyView.setText(R.string.lib_status_empty);
        parent.addView(frame, index, params);
        contentView = frame;
        // The binder runs last, when the error view is already in the frame.
        binder.bind(errorView);
    }

    private static <T extends View> T addState(FrameLayout frame, T view) {
        view.setVisibility(View.GONE);
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /**
     * Wraps the activity's whole content view.
     */
    public static StatusView create(Activity activity, ViewClickBinder binder) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the first child of the activity's content frame, so it works only after
        // setContentView has put a layout there.
        return new StatusView(content.getChildAt(0), binder);
    }

    public static StatusView create(View target, ViewClickBinder binder) {
        return new StatusView(target, binder);
    }

    /**
     * Compares by identity and sets every child each time, so switching states never leaves two
     * visible.
     */
    private void show(View shown) {
        target.setVisibility(shown == target ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(shown == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(shown == errorView ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(shown == emptyView ? View.VISIBLE : View.GONE);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showContent() {
        show(target);
    }
}
