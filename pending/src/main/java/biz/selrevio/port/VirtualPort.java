package biz.selrevio.port;

import androidx.compose.foundation.text.m1_2;

import kotlinx.coroutines.channels.t_2;
import kotlinx.coroutines.channels.u_2;

import app.log.Log2;

/**
 * In-process port. Each read takes one queued message and each write queues one buffer.
 */
public final class VirtualPort implements PortCommunication {
    public kotlinx.coroutines.channels.m_2 channel;

    @Override
    public final void write(byte[] buffer) {
        Object result = channel.u(buffer);
        Log2 log2 = Log2.INSTANCE;
        m1_2.B(new StringBuilder("write data to queue: "), !(result instanceof t_2), log2, "VirtualCommunicationPort", 4);
    }

    @Override
    public final int read(byte[] buffer) {
        Object nextData = channel.j();
        // Returns 0 when the channel result is a t_2 or unwraps to null. Otherwise it returns the
        // message length, and buffer must be at least that long.
        if (!(nextData instanceof t_2)) {
            byte[] data = (byte[]) u_2.b(nextData);
            if (data == null) {
                return 0;
            }
            kotlin.collections.t_2.U1(data, 0, 0, buffer, data.length);
            return data.length;
        } else {
            return 0;
        }
    }

    @Override
    public final void close() {
        channel.q(null);
    }
}
