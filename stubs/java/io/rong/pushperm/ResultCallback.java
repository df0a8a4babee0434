// Plain stand-in for the RongCloud push-permission helper: its answers.
package io.rong.pushperm;

public interface ResultCallback {
    enum FailedType { NO_PUSH_SERVICE }

    void onAreadlyOpened(String permission);

    boolean onBeforeShowDialog(String permission);

    void onFailed(String permission, FailedType type);

    void onGoToSetting(String permission);
}
