package biz.selrevio.port;

import androidx.compose.foundation.text.m1_2;

import kotlinx.coroutines.channels.Channel;

import app.log.Log2;

/**
 * In-process port. Each read takes one queued message and each write queues one buffer.
 */
public final class VirtualPort implements PortCommunication {
    public Channel channel;

    @Override
    public final void write(byte[] buffer) {
        boolean result = channel.offer(buffer);
        Log2 log2 = Log2.INSTANCE;
        m1_2.B(new StringBuilder("write data to queue: "), result, log2, "VirtualCommunicationPort", 4);
    }

    @Override
    public final int read(byte[] buffer) {
        byte[] data = (byte[]) channel.poll();
        // Returns 0 when the channel is empty or closed. Otherwise it returns the message length,
        // and buffer must be at least that long.
        if (data == null) {
            return 0;
        }
        System.arraycopy(data, 0, buffer, 0, data.length);
        return data.length;
    }

    @Override
    public final void close() {
        channel.close(null);
    }
}
