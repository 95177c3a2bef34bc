package biz.selrevio.protocolwrer;

import java.io.Closeable;

/**
 * A protocol reader/writer over a port that can be shut down: close() releases it (stops its
 * read and write tasks); subclasses say what release does.
 */
public abstract class CloseableProtocolWrapper implements Closeable {
    public abstract void release();

    @Override
    public void close() {
        release();
    }
}
