/*
 * Owns a 64-slot queue of byte arrays for a port and starts two coroutines in the given scope,
 * readDataCoroutine and readLoopCoroutine, each handed this sender. Only the first coroutine's Job
 * gets a completion handler; the second Job is not kept.
 */
package biz.selrevio.protocolwrer;

import biz.selrevio.port.PortCommunication;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class MessageSender {
    public final PortCommunication communication;
    public final long timeoutMs;
    public volatile boolean isStopped;
    /**
     * Null until a caller assigns it; the constructor leaves it unset.
     */
    public Function1<byte[], kotlin.Unit> callback;
    public final Channel<byte[]> channel;

    public MessageSender(PortCommunication portComm, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(portComm, "communication");
        this.communication = portComm;
        this.timeoutMs = 20L;
        // On overflow the oldest buffered array is dropped and sends never suspend, so a slow
        // consumer loses old data rather than blocking the producer.
        this.channel = ChannelKt.Channel(64, BufferOverflow.DROP_OLDEST, ReadQueueOverflowHandlerKt.getReadQueueOverflowHandler());
        
        Job job1 = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReadDataCoroutineKt.readDataCoroutine(scope, this, cont));
        job1.invokeOnCompletion(ReadTaskCompletionHandlerKt.getReadTaskCompletionHandler());
        
        // Like the first launch, this comes after channel is assigned, since the coroutine is
        // handed this sender.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReadLoopCoroutineKt.readLoopCoroutine(scope, this, cont));
    }
}
