/*
 * Sets up two bounded queues of OutgoingPacket for a port, then starts writeLoopCoroutine in the
 * caller's scope and keeps its Job.
 */
package biz.selrevio.protocolwrer;

import biz.selrevio.port.PortCommunication;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import protocol.OutgoingPacket;

public final class MessageRouter {
    public final PortCommunication communication;
    public final long timeoutMs;
    public volatile boolean isStopped;
    public final Channel<OutgoingPacket> sendChannel;
    public final Channel<OutgoingPacket> receiveChannel;
    public final Job job;

    public MessageRouter(PortCommunication communication, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(communication, "communication");
        this.communication = communication;
        this.timeoutMs = 20L;

        // 128 slots. With DROP_LATEST, a send to a full queue discards the new packet instead of
        // suspending, and the third argument is the channel's undelivered-element handler.
        this.sendChannel = ChannelKt.Channel(128, BufferOverflow.DROP_LATEST, WriteQueueOverflowHandlerKt.getWriteQueueOverflowHandler());
        // 64 slots. DROP_OLDEST discards the oldest buffered packet on overflow, so the newest
        // ones are kept.
        this.receiveChannel = ChannelKt.Channel(64, BufferOverflow.DROP_OLDEST, WroteQueueOverflowHandlerKt.getWroteQueueOverflowHandler());
        
        // The launch comes after every field is assigned, since the loop is handed this router.
        this.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> WriteLoopCoroutineKt.writeLoopCoroutine(s, this, cont));
    }
}
