/*
 * Appends UTF-8 text to a log file in dirPath whose name is built from the current time, the
 * prefix and the extension. The constructor fixes a 20 MiB size, the CREATE_NEW_FILE action and
 * the callback, then opens the first file through openWriter. openWriter can be called again later
 * to switch to a file stamped with the new time, and it closes the previous writer first. Any
 * failure while opening is rethrown unchecked through sneakyThrow.
 */
package app.logfile;

import androidx.fragment.app.u_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.Arrays;

import datetime.TimeParts;
import emptypref.Utils;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;

public final class AppendingLogFile {

    public final String prefix;

    public final String extension;

    public final Function0 onLimitReached;

    public final FileLimitAction action;

    public final String dirPath;
    public final int maxSize;
    public long bytesWritten;

    public BufferedWriter writer;
    public boolean closed;

    public AppendingLogFile(String dirPath, Function0 onLimitReached) {
        FileLimitAction action = FileLimitAction.CREATE_NEW_FILE;
        this.dirPath = dirPath;
        this.prefix = "";
        this.extension = "ULG";
        this.action = action;
        this.onLimitReached = onLimitReached;
        // 20 * 1024 * 1024 = 20971520 bytes, kept in maxSize alongside the bytesWritten count.
        this.maxSize = 20 * 1024 * 1024;
        this.openWriter();
    }

    public final void openWriter() {
        try {
            // The old writer is flushed and then closed before the field is replaced, so its
            // buffered text reaches the previous file.
            BufferedWriter oldWriter = this.writer;
            if (oldWriter != null) {
                oldWriter.flush();
            }

            BufferedWriter closeWriter = this.writer;
            if (closeWriter != null) {
                closeWriter.close();
            }

            TimeParts p = Utils.currentTime();
            StringBuilder timestamp = new StringBuilder();
            timestamp.append(p.year);
            u_2.y(new Object[]{p.month}, 1, "%02d", "format(...)", timestamp);
            u_2.y(new Object[]{p.day}, 1, "%02d", "format(...)", timestamp);
            timestamp.append('-');
            u_2.y(new Object[]{p.hour}, 1, "%02d", "format(...)", timestamp);
            u_2.y(new Object[]{p.minute}, 1, "%02d", "format(...)", timestamp);
            // Seconds are zero-padded to two digits, so 7 becomes "07".
            timestamp.append(String.format("%02d", Arrays.copyOf(new Object[]{p.second}, 1)));

            String fileName = this.dirPath + "/" +
                    this.prefix +
                    timestamp +
                    "." +
                    this.extension;

            File file = new File(fileName);
            File parentDir = file.getParentFile();
            // Missing directories along dirPath are created here; if that fails, the
            // FileOutputStream below throws because the parent is absent.
            if (parentDir != null && !parentDir.exists()) {
                parentDir.mkdirs();
            }

            // Append mode: if two calls fall in the same second and build the same name, the
            // second call continues the existing file rather than truncating it.
            FileOutputStream stream = new FileOutputStream(file, true);
            Charset charset = Charsets.UTF_8;
            OutputStreamWriter streamWriter = new OutputStreamWriter(stream, charset);
            this.writer = (Object) streamWriter instanceof BufferedWriter ? (BufferedWriter) (Object) streamWriter
                    : new BufferedWriter(streamWriter, 8192);
            // Counting starts from the file's current length, which is 0 for a new file, so
            // appended data adds on top of what is already there.
            this.bytesWritten = file.length();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
