/*
 * Sets up the read side for one port: the constructor creates a 64-slot channel of byte arrays and
 * launches ReadLoop and ReadDispatchLoop in the given scope, each handed this task. The owner sets
 * the listener and the stopped flag, and the first coroutine's completion goes to a logger.
 */
package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.port.PortCommunication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ReadTask {
    public final PortCommunication port;
    public final long timeout;
    public final Channel<byte[]> packetChannel;
    public volatile boolean stopped;

    public kotlin.jvm.functions.Function1<byte[], kotlin.Unit> listener;

    public ReadTask(
            PortCommunication portCommunication,
            CoroutineScope scope,
            long timeout) {
        this.port = portCommunication;
        this.timeout = timeout;
        // When the channel is full, the oldest buffered array gives way to the new one, and the
        // dropped array is passed to the undelivered-element handler.
        this.packetChannel = ChannelKt.Channel(64, BufferOverflow.DROP_OLDEST, ReadQueueDropLoggerKt.getReadQueueDropLogger());

        // Both coroutines are launched with CoroutineStart.DEFAULT, so they are scheduled during
        // construction, before the constructor returns.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new ReadLoop(this).loop(s, cont)).invokeOnCompletion(ReadTaskLoggerKt.getReadTaskLogger());
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> new ReadDispatchLoop(this).loop(s, cont));
    }

}
