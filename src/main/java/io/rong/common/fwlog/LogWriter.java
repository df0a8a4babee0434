/*
 * Appends SDK log lines to rong_sdk.log in LogEntity's log directory. Once the file grows past the
 * configured maximum, or when flush is called, it rolls the file: the file is gzipped to a name
 * built from the start time and the last-modified time. A JSON record describing the archive is
 * then appended to LogEntity's upload cache list, and a fresh file is opened. One instance, held
 * by SingletonHolder, shares the writer and file between callers; flush is synchronized but write
 * is not.
 */
package io.rong.common.fwlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LogWriter {

    private static final String LOG_FILENAME = "rong_sdk.log";

    public static LogWriter instance;

    private File logFile;
    private FileWriter fileWriter;

    /**
     * If opening fails here, fileWriter stays null and write still runs its size check.
     */
    private LogWriter() {
        openLogFile();
    }

    static LogWriter getInstance() {
        return LogWriter.SingletonHolder.instance;
    }

    static class SingletonHolder {
        private SingletonHolder() {
        }

        public static LogWriter instance = new LogWriter();
    }

    void write(String text) {
        try {
            if (fileWriter != null) {
                fileWriter.write(text + "\n");
                fileWriter.flush();
            }
            // The size is checked after the append, so the line that crosses the limit is archived
            // with the rest; e.g. with a 1000-byte limit and a 990-byte file, a 20-byte line is
            // written, 1010 exceeds 1000, and the file is rolled.
            if (logFile.length() > LogEntity.getInstance().getFileMaxSize()) {
                flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void flush() {
        flush(
                LogEntity.getInstance().getSdkVer(),
                LogEntity.getInstance().getAppKey(),
                LogEntity.getInstance().getUserId(),
                LogEntity.getInstance().getToken()
        );
    }

    /**
     * Parameters are final because the anonymous handler below reads them.
     */
    synchronized void flush(final String sdkVer,
                            final String appKey,
                            final String userId,
                            final String token) {
        // The path is rebuilt from the current log directory, so a changed directory is picked up
        // here.
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        // A missing or empty file has nothing to archive, and the open writer is left untouched.
        if (!logFile.exists() || logFile.length() == 0) {
            return;
        }
        // The writer is closed before gzipping so the compressor reads a file no longer being
        // written through this instance.
        closeLogFile();
        final long time1 = LogEntity.getInstance().getStartLogTime();
        long time2 = logFile.lastModified();
        // lastModified gives 0 when the time is unavailable, so the current time is used instead.
        if (time2 == 0) {
            time2 = System.currentTimeMillis();
        }
        // For example, a start time of 1000 and a modify time of 5000 give 1000_5000.gz in the log
        // directory.
        final String zipFilename  = time1 + "_" + time2 + ".gz";
        String destPath = LogEntity.getInstance().getLogDir() + File.separator + zipFilename;
        boolean isSuccess = LogZipper.gzipFile(logFile.getAbsolutePath(), destPath);
        // On failure the log file is kept and reopened for appending, so its lines are archived on
        // a later roll, and the start time is not reset.
        if (!isSuccess) {
            openLogFile();
            return;
        }
        // The handler creates the cache list when it is null and appends one record for this
        // archive; a JSON failure is logged through FwLog and the list is returned without that
        // record.
        LogEntity.getInstance().handleUploadCacheList(new LogEntity.IUploadCacheListHandler() {
            @Override
            public JSONArray process(JSONArray uploadCacheList) {
                if (uploadCacheList == null) {
                    uploadCacheList = new JSONArray();
                }
                JSONObject json = new JSONObject();
                try {
                    json.put("filename", zipFilename);
                    json.put("sdkVer", sdkVer);
                    json.put("appKey", appKey);
                    json.put("userId", userId);
                    json.put("token", token);
                    uploadCacheList.put(json);
                } catch (JSONException e) {
                    FwLog.write(1, 512, "G-crash-E",
                            "stacks", FwLog.stackToString(e));
                    e.printStackTrace();
                }
                return uploadCacheList;
            }
        });
        // Deleting and reopening gives an empty file, and resetting the start time makes it the
        // first part of the next archive name.
        logFile.delete();
        openLogFile();
        LogEntity.getInstance().setStartLogTime(System.currentTimeMillis());
    }

    private void openLogFile() {
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);
        try {
            fileWriter = new FileWriter(logFile, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void closeLogFile() {
        try {
            if (fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
