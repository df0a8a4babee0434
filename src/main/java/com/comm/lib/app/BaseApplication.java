package com.comm.lib.app;

import android.app.Application;

import com.comm.lib.utils.ProcessUtils;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.application = this;
    }

    /**
     * The main process carries the package name; others (e.g. ":push") carry a suffix.
     */
    public boolean isMainProcess() {
        return getPackageName().equals(ProcessUtils.getProcessName(android.os.Process.myPid()));
    }
}
