/*
 * Opens a FileOutputStream for a path at construction and keeps it until close flushes and closes
 * it. Missing parent directories are created first; an existing file is opened without append, so
 * its content is truncated. Errors during close are only logged.
 */
package biz.selrevio.port;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import app.log.Log2;

public final class FileWriter2 implements FileWritePort {

    public final File file;

    public final FileOutputStream stream;

    public FileWriter2(String filePath) {
        try {
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            this.file = new File(filePath);

            FileOutputStream outputStream;

            if (file.exists()) {

                outputStream = new FileOutputStream(file);

            } else {

                final File parent = file.getParentFile();
                // getParentFile is null for a bare file name, so nothing is created then; if
                // mkdirs fails, the stream constructor below throws FileNotFoundException, which
                // is rethrown unchecked.
                if (parent != null ? !parent.exists() : false) parent.mkdirs();

                outputStream = new FileOutputStream(file);

            }

            this.stream = outputStream;
        } catch (FileNotFoundException ex) {
            throw sneakyThrow(ex);
        }
    }

    public final void close() {
        final FileOutputStream stream = this.stream;
        try {
            if (stream != null) stream.flush();
            if (stream != null) stream.close();
        } catch (Exception e) {
            final var msg = e.getMessage();
            Intrinsics.checkNotNull(msg);
            Log2.debug(msg, "FileWriter", e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
