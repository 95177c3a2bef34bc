/*
 * Reads MAVLink frames from a buffered byte source and decodes them with a dialect, acting as a
 * receive-only MavConnection. next takes the lock and calls readFrame. readFrame scans byte by
 * byte for a frame marker and peeks to check that the whole frame is buffered. It then decodes the
 * frame, checks its CRC and discards anything it cannot use. readTimestampedFrame reads an 8-byte
 * prefix before each frame. The send methods and connect do nothing, and close closes only the
 * input stream given to the constructor.
 */
package biz.selrevio.client.flycontrol.mavlink;

import com.divpundir.mavlink.api.MavDialect;
import com.divpundir.mavlink.api.MavFrame;
import com.divpundir.mavlink.api.MavMessage;
import com.divpundir.mavlink.connection.MavConnection;
import com.divpundir.mavlink.connection.MavRawFrame;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.locks.ReentrantLock;

import okio.BufferedSource;

public final class MavFrameConnection implements MavConnection {
    public final MavDialect dialect;
    public final Closeable input;
    /**
     * next holds this around readFrame, so concurrent next calls read whole frames one at a time.
     */
    public final ReentrantLock lock;
    public final BufferedSource source;

    public MavFrameConnection(BufferedSource source, InputStream input, MavDialect dialect) {
        this.source = source;
        this.input = input;
        this.dialect = dialect;
        this.lock = new ReentrantLock();
    }

    // Skips bytes until a MAVLink v1 (0xFE) or v2 (0xFD) frame with a known message and valid CRC is found.
    public final MavFrame readFrame() throws IOException {
        while (true) {
            BufferedSource source = this.source;
            // peek reads ahead without consuming, so a rejected marker costs only one skipped
            // byte.
            BufferedSource peek = source.peek();
            byte marker = peek.readByte();
            MavRawFrame rawFrame;
            // -2 is 0xFE, the v1 marker, and the next byte is the payload length. Then come 4 more
            // header bytes, the payload and 2 CRC bytes. Example: a length of 9 gives remaining
            // 15, and 2 + 15 = 17 bytes are read.
            if (marker == -2) {
                long remaining = (peek.readByte() & 0xff) + 6;
                // request returns false if the source ends before that many bytes arrive. In that
                // case only the marker byte is dropped and the scan continues.
                if (!peek.request(remaining)) {
                    source.skip(1L);
                    continue;
                }
                rawFrame = MavRawFrame.Companion.fromV1Bytes(source.readByteArray(2 + remaining));
            } else {
                // -3 is 0xFD, the v2 marker; any other byte is skipped.
                if (marker != -3) {
                    source.skip(1L);
                    continue;
                }
                int payloadLength = peek.readByte() & 0xff;
                // After the length comes the incompatibility flags byte. Only when it equals 1 is
                // a 13-byte signature counted.
                int signatureLength = peek.readByte() == 1 ? 13 : 0;
                // The 9 covers the 7 header bytes left after the marker, length and flags, plus 2
                // CRC bytes. Example: length 20, unsigned, gives remaining 29, and 3 + 29 = 32
                // bytes are read.
                payloadLength += 9;
                long remaining = payloadLength + signatureLength;
                if (!peek.request(remaining)) {
                    source.skip(1L);
                    continue;
                }
                rawFrame = MavRawFrame.Companion.fromV2Bytes(source.readByteArray(3 + remaining));
            }
            int messageId = rawFrame.getMessageId_pVg5ArA();
            MavMessage.MavCompanion companion = this.dialect.resolveCompanionOrNull_WZ4Q5Ns(messageId);
            // A frame is dropped if its id is unknown to the dialect or its CRC fails with the
            // message's extra byte. The frame was already consumed, so the scan resumes right
            // after it.
            if (companion == null || !rawFrame.validateCrc(companion.getCrcExtra())) {
                companion = null;
            }
            if (companion == null) {
                continue;
            }
            MavMessage message;
            try {
                message = (MavMessage) companion.deserialize(rawFrame.getPayload());
            } catch (Exception e) {
                // deserialize may throw an undeclared IOException; such frames are skipped
                if (e instanceof IOException) {
                    continue;
                }
                throw e;
            }
            // v1 frames get MavFrameV1Wrapper and v2 frames get MavFrameV2Wrapper.
            byte stx = rawFrame.getStx_w2LRezQ();
            MavFrame frame;
            if (stx == -2) {
                frame = new MavFrameV1Wrapper(rawFrame, message);
            } else {
                if (stx != -3) {
                    throw new IllegalStateException("Invalid MAVLink frame marker");
                }
                frame = new MavFrameV2Wrapper(rawFrame, message);
            }
            return frame;
        }
    }

    // Reads an 8-byte big-endian timestamp (divided by 1000) and then the next frame.
    public final MavFrameWithTimestamp readTimestampedFrame() throws IOException {
        // Example: a prefix value of 1,500,000 gives a timestamp of 1500. The 8 bytes are read
        // before next takes the lock.
        return new MavFrameWithTimestamp(ByteBuffer.wrap(this.source.readByteArray(8L)).order(ByteOrder.BIG_ENDIAN).getLong() / 1000, next());
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        try {
            // Only input is closed here; source is not closed by this method.
            this.input.close();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // com.divpundir.mavlink.connection.MavFrameIterator, java.util.Iterator
    public MavFrame next() throws IOException {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.lock();
        try {
            return readFrame();
        } finally {
            reentrantLock.unlock();
        }
    }

    // This connection only reads; sending does nothing.
    @Override // com.divpundir.mavlink.connection.MavConnection
    public void sendSignedV2_Ndr1L8U(byte targetSystem, byte targetComponent, MavMessage payload, byte linkId, int timestamp, byte[] secretKey) {
    }

    @Override // com.divpundir.mavlink.connection.MavConnection
    public void sendUnsignedV2_IDQfYZY(byte targetSystem, byte targetComponent, MavMessage payload) {
    }

    @Override // com.divpundir.mavlink.connection.MavConnection
    public void sendV1_IDQfYZY(byte targetSystem, byte targetComponent, MavMessage payload) {
    }

    @Override // com.divpundir.mavlink.connection.MavConnection
    public void connect() {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
