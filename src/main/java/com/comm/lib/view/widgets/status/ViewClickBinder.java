package com.comm.lib.view.widgets.status;

import android.view.View;

/**
 * Given the error state's view, sets up the retry click.
 */
public interface ViewClickBinder {

    void bind(View retryView);
}
