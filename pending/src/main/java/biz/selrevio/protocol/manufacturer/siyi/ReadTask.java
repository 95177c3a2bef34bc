package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.port.PortCommunication;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.i0_2;

public final class ReadTask {
    public final PortCommunication port;
    public final long timeout;
    public final kotlinx.coroutines.channels.m_2 packetChannel;
    public volatile boolean stopped;

    public g9.c_2 listener;

    public ReadTask(
            PortCommunication portCommunication,
            t9.d_2 scope,
            long timeout) {
        this.port = portCommunication;
        this.timeout = timeout;
        // Holds up to 64 packets. When full, the oldest is dropped and reported to
        // ReadQueueDropLogger.
        this.packetChannel = b0_2.a(64, BufferOverflow.DROP_OLDEST, ReadQueueDropLogger.INSTANCE);

        // Both loops start in the constructor, so reading begins as soon as the task exists.
        i0_2.B(scope, null, null, new ReadLoop(this, null), 3).f(ReadTaskLogger.INSTANCE);
        i0_2.B(scope, null, null, new ReadDispatchLoop(this, null), 3);
    }

}
