/*
 * Writes each Napier log call as one line appended to a file in logDir, and starts a new file once
 * the current one grows past 10 MiB. performLog builds the line from the time, the process and
 * thread ids, the level, the tag, the message and any stack trace, then picks the file and appends
 * the line to it. logDir must be set before logging starts, and currentFile carries the chosen
 * file from one call to the next.
 */
package app.log;

import android.util.Log;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.github.aakira.napier.Antilog;
import io.github.aakira.napier.LogLevel;

public final class FileLogger extends Antilog {
    @Override
    protected final void performLog(LogLevel priority, String tag, Throwable throwable, String message) {
        File dir = this.logDir;
        // With no directory set, messages are dropped without any error.
        if (dir == null) {
            return;
        }

        String timestamp = this.timestampFormat.format(new Date());
        int pid = android.os.Process.myPid();
        int tid = android.os.Process.myTid();
        String header = "[" + timestamp + "][" + pid + "-" + tid + "]"
                + "[" + priority.toString() + "]"
                + "[" + (tag != null ? tag : "") + "] "
                + message
                + (throwable != null ? "\n" + Log.getStackTraceString(throwable) : "")
                + "\n";

        // A file is named from fileNameFormat (yyyyMMdd_HHmmss.log) only on the first write or
        // once the file passes 10485760 bytes; otherwise the same file is reused.
        if (this.currentFile == null) {
            this.currentFile = new File(this.logDir, this.fileNameFormat.format(new Date()) + ".log");
        } else if (this.currentFile.length() > (long) 10485760) {
            this.currentFile = new File(this.logDir, this.fileNameFormat.format(new Date()) + ".log");
        }

        try {
            // The writer opens in append mode for each message and is closed on both paths, so
            // earlier lines are kept and nothing stays buffered between calls.
            FileWriter fileWriter = new FileWriter(this.currentFile, true);
            try {
                fileWriter.write(header);
            } catch (Throwable t) {
                CloseableKt.closeFinally(fileWriter, t);
                throw t;
            }
            CloseableKt.closeFinally(fileWriter, null);
        } catch (IOException e) {
            // log() declares no checked exceptions, so the failure is rethrown unchecked
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final SimpleDateFormat timestampFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());

    public final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

    public File logDir;

    public File currentFile;
}
