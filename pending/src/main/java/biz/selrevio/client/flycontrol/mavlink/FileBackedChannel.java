package biz.selrevio.client.flycontrol.mavlink;

import java.io.File;
import java.io.FileInputStream;
import java.util.logging.Logger;

import xa.m0_2;
import xa.n0_2;

public final class FileBackedChannel implements ConnectionMarker {
    public final File file;
    public final MavFrameConnection channel;

    /**
     * Opens the file twice: one stream is wrapped as the frame source, the second is given to the
     * connection beside it.
     */
    public FileBackedChannel(File file) {
        try {
            this.file = file;
            Logger logger = xa.a0_2.a;
            FileInputStream input = new FileInputStream(file);
            m0_2 timeout = n0_2.d;
            xa.f0_2 fileSource = kotlinx.coroutines.flow.internal.c_2.j(new xa.e_2(input, timeout));
            FileInputStream fileNew = new FileInputStream(file);
            channel = new MavFrameConnection(fileSource, fileNew, a6.a_2.a);
        } catch (Throwable thrown) {
            // Checked exceptions such as FileNotFoundException leave the constructor unchanged and
            // undeclared.
            throw rethrow(thrown);
        }
    }

    public final void closeChannel() {
        channel.close();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
