package biz.selrevio.port;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

import app.log.Log2;

/**
 * This class provides a communication interface for a serial port.
 * It implements the [PortCommunication] interface.
 */
public final class SerialPortCommunication implements PortCommunication {

    /**
     * writeLock and readLock are used without null checks, so every field must be assigned before
     * write, read or close is called.
     */
    public SerialPort port;

    public FileInputStream inputStream;

    public FileOutputStream outputStream;

    public ReentrantLock writeLock;

    public ReentrantLock readLock;

    /**
     * Writes the specified [buffer] to the port's output stream.
     *
     * @param buffer The data to be written.
     */
    @Override
    public void write(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        final ReentrantLock lock = this.writeLock;lock.lock();

        try {

            final FileOutputStream stream = this.outputStream;
            // With no output stream the write does nothing.
            if (stream != null) stream.write(buffer);

        } catch (IOException ex) {

            Log2.error("write failed", "SerialPortCommunication", ex);

        } finally {

            try {
                lock.unlock();
            } catch (IllegalMonitorStateException ex) {
                Log2.debug("unlock failed", "TcpPort", ex);
            }
        }

    }

    /**
     * Reads data from the port's input stream into the specified buffer.
     * Reads with a lock held in awaiting for the read to complete.
     *
     * @param buffer The buffer to read the data into.
     * @return The number of bytes read.
     */
    @Override
    public int read(byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int readCount = 0;
        final var lock = this.readLock; lock.lock();

        try {
            final var stream = this.inputStream;
            // A missing stream and an IOException both yield 0, so callers cannot tell them from
            // an empty read.
            readCount = stream != null ? stream.read(buffer) : 0;
        } catch (IOException ex) {

            Log2.error("read failed", "SerialPortCommunication", ex);
        } finally {

            try {
                lock.unlock();
            } catch (IllegalMonitorStateException ex) {
                Log2.debug("unlock failed", "TcpPort", ex);
            }
        }

        return readCount;
    }


    /**
     * Closes the port and releases any associated resources.
     */
    @Override
    public void close() {

        try {

            // All steps share one try. An exception at any step leaves the later steps undone.
            port.close();

            if (this.readLock.isHeldByCurrentThread()) this.readLock.unlock();
            if (this.writeLock.isHeldByCurrentThread()) this.writeLock.unlock();

            {
                final var stream = this.inputStream;
                if (stream != null) stream.close();
            }

            {
                final var stream = this.outputStream;
                if (stream != null) stream.close();
            }

            // After this, read returns 0 and write does nothing.
            this.inputStream = null;
            this.outputStream = null;

        } catch (IOException ex) {

            Log2.error("close failed", "SerialPortCommunication", ex);

        } catch (IllegalMonitorStateException ex) {

            Log2.error("close failed", "SerialPortCommunication", ex);

        }
    }

}
