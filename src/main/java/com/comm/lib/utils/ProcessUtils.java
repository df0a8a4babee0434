/*
 * Looks up a process name by pid, as BaseApplication.isMainProcess needs.
 */
package com.comm.lib.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.comm.lib.app.AppContext;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessUtils {

    /**
     * The process name, e.g. "com.evsalia.secretchat:push": from the system's list of this app's
     * processes, else from /proc/PID/cmdline; null when neither has it.
     */
    public static String getProcessName(int pid) {
        // AppContext is null before BaseApplication.onCreate sets it, so the lookup then goes
        // straight to the /proc file.
        if (AppContext.get() != null) {
            ActivityManager am = (ActivityManager) AppContext.get().getSystemService(Context.ACTIVITY_SERVICE);
            // getRunningAppProcesses may return null; then, or when no entry has the pid, the file
            // is read instead.
            if (am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            // cmdline separates arguments with NUL bytes, and trim drops trailing NULs because it
            // removes every character up to U+0020.
            return line == null ? null : line.trim();
        } catch (Exception e) {
            // A missing file or a read error gives null.
            return null;
        }
    }
}
