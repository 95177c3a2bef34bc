package biz.selrevio.protocolwrer;

import biz.selrevio.port.PortCommunication;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.i0_2;

public final class MessageRouter {
    public final PortCommunication communication;
    public final long timeoutMs;
    public volatile boolean isRunning;
    public final kotlinx.coroutines.channels.m_2 sendChannel;
    public final kotlinx.coroutines.channels.m_2 receiveChannel;
    public final b2_2 job;

    public MessageRouter(PortCommunication communication, t9.d_2 scope) {
        Intrinsics.checkNotNullParameter(communication, "communication");
        this.communication = communication;
        this.timeoutMs = 20L;

        // The outgoing queue holds 128 entries. When full, DROP_LATEST discards the new entry and
        // keeps the queued ones in order.
        this.sendChannel = b0_2.a(128, BufferOverflow.DROP_LATEST, WriteQueueOverflowHandler.INSTANCE);
        // The incoming side holds 64 entries and, unlike sending, discards the oldest one when
        // full.
        this.receiveChannel = b0_2.a(64, BufferOverflow.DROP_OLDEST, WroteQueueOverflowHandler.INSTANCE);
        
        this.job = i0_2.B(scope, null, null, new WriteLoopCoroutine(this, null), 3);
    }
}
