/*
 * Exposes a TCP socket as a PortCommunication that connects in the background. The constructor
 * creates an unconnected Socket and an IO-dispatcher scope, launches ConnectCoroutine with the
 * host and port, and returns at once. While inputStream or outputStream is null, as right after
 * construction or after close, read returns 0 and write does nothing. read and write each hold
 * their own lock; any IOException is logged and reported as notifyConnectState(false), which calls
 * the listener only on a change of state. close cancels the scope, drops the listener, closes both
 * streams under their locks, then the socket.
 */
package biz.selrevio.port;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import app.log.Log2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * TcpPort class represents a TCP connection and provides methods to read from and write to the socket.
 */
public final class TcpPort extends BasePortCommunication {

    /**
     * Starts null, so the first report, true or false, always reaches the listener; afterwards
     * only a change does.
     */
    public volatile Boolean connected;

    public final Socket socket;

    public InputStream inputStream;

    public OutputStream outputStream;

    public final CoroutineScope scope;

    /**
     * Called with the new state and this port; close sets it to null, and volatile makes that
     * visible to threads reporting state.
     */
    public volatile Function2 listener;

    public final ReentrantLock writeLock;

    public final ReentrantLock readLock;

    public TcpPort(
        final String host,
        final int port,
        final Function2 listener
    ) {

        super();

        Intrinsics.checkNotNullParameter(host, "host");

        this.listener = listener;
        this.writeLock = new ReentrantLock();
        this.readLock = new ReentrantLock();
        final kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.socket = new Socket();

        // Launched with default start, so the connect work is scheduled on the IO dispatcher and
        // the constructor does not wait for it.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectCoroutine(this, host, port, null));
    }

    /**
     * Writes data to the socket's output stream.
     *
     * @param buffer The byte array of data to write.
     */
    @Override
    public void write(byte[] buffer) {

        Intrinsics.checkNotNullParameter(buffer, "buffer");

        final var lock = this.writeLock;lock.lock();

        try {
            final var stream = this.outputStream;
            if (stream != null) stream.write(buffer);
        } catch (IOException ex) {
            Log2.debug("write failed", "TcpPort", ex);
            // A failed write counts as a lost connection.
            notifyConnectState(false);
        } finally {
            try {
                lock.unlock();
            } catch (IllegalMonitorStateException ex) {
                Log2.debug("unlock failed", "TcpPort", ex);
            }
        }
    }

    /**
     * Reads data from the socket's input stream into the provided buffer.
     *
     * @param buffer The byte array to read data into.
     * @return The number of bytes read.
     */
    @Override
    public int read(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int readCount;
        // Checked once without the lock so a port with no stream returns 0 at once, then read
        // again under the lock because close may clear it in between.
        final InputStream stream = this.inputStream;
        if (stream != null) {
            final var lock = this.readLock;lock.lock();
            readCount = 0;
            try {
                InputStream inputStream = this.inputStream;
                readCount = inputStream != null ? inputStream.read(buffer) : 0;
            } catch (IOException ex) {
                Log2.debug("read failed", "TcpPort", ex);
                notifyConnectState(false);
            } finally {
                try {
                    lock.unlock();
                } catch (IllegalMonitorStateException ex) {
                    Log2.debug("unlock failed", "TcpPort", ex);
                }
            }
        } else {
            readCount = 0;
        }
        return readCount;
    }

    /**
     * Notifies the listener when the connection state changes.
     *
     * @param connect The connection state to notify.
     */
    public final synchronized void notifyConnectState(boolean connect) {
        // For example, reports of false, false, true call the listener for the first false
        // (connected was null), only log for the second, and call it again for true.
        if (!Intrinsics.areEqual((Object) connect, (Object) this.connected)) {

            Function2 callback = this.listener;
            if (callback != null) {
                // The listener runs inside this synchronized method, so a concurrent report from
                // another thread waits until it returns.
                callback.invoke(connect, this);
            }

            // Stored after the callback, so if the listener throws, connected keeps its old value
            // and the same report is delivered again next time.
            this.connected = connect;

        } else {
            Log2.debugDefault(Log2.INSTANCE, "notifyConnectState, listener sent, notify failed", "TcpPort", 4);
        }

    }

    /**
     * Closes the socket and releases any associated resources.
     */
    @Override
    public void close() {

        // Each stream is closed while holding its lock, waiting at most 20 ms to acquire it.
        try {

            Log2 log2 = Log2.INSTANCE;

            // Cancelling the scope cancels the connect coroutine too; clearing the listener before
            // closing streams means reads or writes that fail because of this close still update
            // connected but notify nobody.
            CoroutineScopeKt.cancel(this.scope, null);
            this.listener = null;

            {
                final var lock = this.readLock;
                try {
                    // The result is ignored: if a blocked read still holds the lock after 20 ms,
                    // the stream is closed anyway, which also closes the socket and ends that read
                    // with an IOException, and the unlock in finally then throws
                    // IllegalMonitorStateException, which is logged.
                    lock.tryLock(20, TimeUnit.MILLISECONDS);
                    final var stream = this.inputStream;
                    if (stream != null) stream.close();
                    // Cleared so later reads return 0 instead of touching a closed stream.
                    this.inputStream = null;
                } catch (IOException ex) {
                    Log2.debugDefault(log2, "close inputStream failed", "TcpPort", 4);
                } catch (IllegalMonitorStateException ex) {
                    Log2.debugDefault(log2, "tryLock failed", "TcpPort", 4);
                } finally {
                    try {
                        lock.unlock();
                    } catch (IllegalMonitorStateException ex) {
                        Log2.debugDefault(log2, "unlock failed", "TcpPort", 4);
                    }
                }
            }

            {
                final var lock = this.writeLock;
                try {
                    lock.tryLock(20, TimeUnit.MILLISECONDS);
                    final var stream = this.outputStream;
                    if (stream != null) stream.close();
                    this.outputStream = null;
                } catch (IOException ex) {
                    Log2.debugDefault(log2, "close outputStream failed", "TcpPort", 4);
                } catch (IllegalMonitorStateException ex) {
                    Log2.debugDefault(log2, "tryLock failed", "TcpPort", 4);
                } finally {
                    try {
                        lock.unlock();
                    } catch (IllegalMonitorStateException ex) {
                        Log2.debugDefault(log2, "unlock failed", "TcpPort", 4);
                    }
                }
            }

            try {
                Log2.debugDefault(log2, "close socket", "TcpPort", 4);
                // Closing either socket stream already closes the socket, so this call matters
                // mainly when neither stream was set.
                this.socket.close();
            } catch (IOException ex) {
                Log2.debugDefault(log2, "close socket failed", "TcpPort", 4);
            }
        } catch (InterruptedException ex) {
            // An interrupt while waiting in tryLock skips the remaining stream closes and
            // propagates unchecked. The socket is still closed first, which closes its streams.
            try {
                this.socket.close();
            } catch (IOException closeEx) {
                Log2.debugDefault(Log2.INSTANCE, "close socket failed", "TcpPort", 4);
            }
            throw sneakyThrow(ex);
        }

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the checked exception is thrown unchanged.
        throw (T) thrown;
    }

}
