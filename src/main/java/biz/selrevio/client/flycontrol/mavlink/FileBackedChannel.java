/*
 * Opens a file as a MAVLink frame connection. The file is buffered through Okio and handed to
 * MavFrameConnection as its source, together with a second FileInputStream on the same file and
 * CustomDialect. closeChannel closes the connection and then the buffered source.
 */
package biz.selrevio.client.flycontrol.mavlink;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import mavlink.siyi.CustomDialect;

import okio.BufferedSource;
import okio.Okio;

public final class FileBackedChannel implements ConnectionMarker {
    public final File file;
    public final MavFrameConnection channel;
    private final BufferedSource frameSource;

    public FileBackedChannel(File file) {
        try {
            this.file = file;
            FileInputStream input = new FileInputStream(file);
            BufferedSource fileSource = Okio.buffer(Okio.source(input));
            // The same buffered source goes to the connection, so closeChannel closes an object
            // the connection also uses.
            frameSource = fileSource;
            FileInputStream fileNew = new FileInputStream(file);
            channel = new MavFrameConnection(fileSource, fileNew, CustomDialect.INSTANCE);
        } catch (Throwable thrown) {
            // A checked failure such as FileNotFoundException escapes as-is, although the
            // constructor declares none.
            throw rethrow(thrown);
        }
    }

    public final void closeChannel() {
        channel.close();
        try {
            frameSource.close();
        } catch (IOException thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
