/*
 * Reads a file at absolute offsets. The constructor opens a FileInputStream only if the path
 * exists at that moment; otherwise stream stays null, read returns 0, getInputStream returns null
 * and close does nothing. read fills the caller's buffer through the channel's positional read,
 * and size asks the File afresh on each call, so it reflects the file at call time. IOException
 * from opening or reading propagates unchecked.
 */
package biz.selrevio.port;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.log.Log2;

public final class FileReader implements FileReadPort {

    public final File file;
    public FileInputStream stream;

    public FileReader(String filePath) {
        try {
            Intrinsics.checkNotNullParameter(filePath, "filePath");

            this.file = new File(filePath);
            if (file.exists()) { stream = new FileInputStream(file); }
        } catch (FileNotFoundException ex) {
            // FileInputStream also throws this when the path exists but is a directory or cannot
            // be opened for reading.
            throw sneakyThrow(ex);
        }
    }

    /**
     * The file's stream (null when the file does not exist).
     */
    public final FileInputStream getInputStream() {
        return stream;
    }

    public final void close() {

        try {

            final var inputStream = this.stream;
            if (inputStream != null) inputStream.close();

        } catch (Exception ex) {

            final var errMsg = ex.getMessage(); Intrinsics.checkNotNull(errMsg);
            Log2.debug(errMsg, "FileReader", ex);

        }

    }

    public final int read(byte[] buffer, long position) {

        try {

            Intrinsics.checkNotNullParameter(buffer, "buffer");
            int readCount = 0;

            final var inputStream = this.stream;
            final FileChannel channel = inputStream != null ? inputStream.getChannel() : null;

            // Each read starts at the given absolute offset whatever earlier reads consumed; the
            // positional read leaves the channel's position alone, so concurrent reads don't mix.
            final ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            final Integer readBytes = channel != null ? Integer.valueOf(channel.read(byteBuffer, position)) : null;

            // readBytes is null only when no stream was opened, leaving readCount at 0.
            if (readBytes != null) {

                // For example, a 4096-byte buffer at position 10000 of a 10500-byte file gets at
                // most 500 bytes, and at position 10500 or beyond the channel returns -1, which is
                // passed on unchanged.
                readCount = readBytes.intValue();

                if (readCount > 0) {System.arraycopy(byteBuffer.array(), 0, buffer, 0, (int) readBytes);}

            }

            return readCount;

        } catch (IOException ex) {
            throw sneakyThrow(ex);
        }

    }

    public final long size() {

        long readCount;

        if (file.exists()) {
            readCount = file.length();
        } else {
            readCount = 0;
        }

        return readCount;

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
