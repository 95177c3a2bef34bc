package biz.selrevio.protocolwrer;

import biz.selrevio.port.PortCommunication;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.i0_2;

public final class MessageSender {
    public final PortCommunication communication;
    public final long timeoutMs;
    public volatile boolean isRunning;
    public g9.c_2 callback;
    public final kotlinx.coroutines.channels.m_2 channel;

    public MessageSender(PortCommunication portComm, t9.d_2 coroutineScope) {
        Intrinsics.checkNotNullParameter(portComm, "communication");
        this.communication = portComm;
        this.timeoutMs = 20L;
        // At most 64 entries are queued. When full, DROP_OLDEST discards the oldest entry so the
        // newest data is kept.
        this.channel = b0_2.a(64, BufferOverflow.DROP_OLDEST, ReadQueueOverflowHandler.INSTANCE);
        
        // Two tasks start on the caller's scope. Only the first one gets a completion handler.
        b2_2 job1 = i0_2.B(coroutineScope, null, null, new ReadDataCoroutine(this, null), 3);
        job1.f(ReadTaskCompletionHandler.INSTANCE);
        
        i0_2.B(coroutineScope, null, null, new ReadLoopCoroutine(this, null), 3);
    }
}
