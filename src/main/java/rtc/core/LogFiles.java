/*
 * Builds absolute paths for the RTC and RTM log files, creating the containing directory along the
 * way.
 */
package rtc.core;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class LogFiles {

    public static final String RTM_LOG_FILE = "agora-rtm.log";

    public static final String RTC_LOG_FILE = "agora-rtc.log";

    public static final String LOG_DIR_NAME = "log";


    public static String getLogFilePath(Context context, String logFileName) {
        File sdCardDir;
        // From Android 10 on, the path is <app documents dir>/log/agora-rtc.log. Below that, a
        // directory named after the file itself is made under <external storage>/<package>, giving
        // <package>/agora-rtc.log/agora-rtc.log.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            File rootPath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            sdCardDir = new File(rootPath, LOG_DIR_NAME);
        } else {
            String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + logFileName;
            sdCardDir = new File(dirPath);
            if (!sdCardDir.exists()) {
                // mkdir creates only the last path segment. If it fails, sdCardDir becomes null,
                // and new File(null, name) then yields just the bare file name.
                if (!sdCardDir.mkdir()) {
                    sdCardDir = null;
                }
            }
        }
        if (sdCardDir != null) {
            if (!sdCardDir.exists()) {
                if (!sdCardDir.mkdir()) {
                    // An empty string signals that the log directory could not be created.
                    return "";
                }
            }
        }
        File logFile = new File(sdCardDir, logFileName);
        return logFile.getAbsolutePath();
    }

    public static String getRtcLogPath(Context context) {
        return getLogFilePath(context, RTC_LOG_FILE);
    }

    public static String getRtmLogPath(Context context) {
        return getLogFilePath(context, RTM_LOG_FILE);
    }
}
