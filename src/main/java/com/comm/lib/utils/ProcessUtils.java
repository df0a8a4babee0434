package com.comm.lib.utils;

import java.io.BufferedReader;
import java.io.FileReader;

public class ProcessUtils {

    /**
     * The process name from /proc/PID/cmdline, e.g. "com.evsalia.secretchat:push"; null when it
     * cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (Exception e) {
            return null;
        }
    }
}
