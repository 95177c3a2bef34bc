/*
 * Sets up the write side for one port: it creates a send channel sized by capacity, a 64-slot
 * queue, and one coroutine running writeLoop with this task, keeping that coroutine's Job. stop
 * sets the stopped flag, cancels the job, closes the send channel and cancels the queue.
 */
package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.port.PortCommunication;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import protocol.OutgoingPacket;
import app.log.Log2;

public final class WriteTask {
	public final PortCommunication port;
	public final long timeout;
	public final Channel<OutgoingPacket> sendChannel;
	public final Channel<OutgoingPacket> writeQueue;
	public volatile boolean stopped;
	public final Job job;

	public WriteTask(PortCommunication communication, CoroutineScope scope, long timeout, int capacity) {
		port = communication;
		this.timeout = timeout;
		// When the channel is full, the newest packet is dropped rather than an old one, and the
		// dropped packet goes to the drop logger.
		sendChannel = ChannelKt.Channel(capacity, BufferOverflow.DROP_LATEST, WriteQueueDropLogger.INSTANCE);
		// When this queue is full, the oldest entry is dropped instead.
		writeQueue = ChannelKt.Channel(64, BufferOverflow.DROP_OLDEST, WroteQueueDropLogger.INSTANCE);
		job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> WriteLoopCoroutineKt.writeLoop(this, s, cont));
	}

	public final void stop() {
		stopped = true;
		Job current = job;
		if (current != null) {
			current.cancel(null);
		}

		Log2.debug("stop write task", "WriteTask", new Throwable());
		sendChannel.close(null);
		// close still lets buffered packets be received, whereas cancel discards whatever is
		// queued.
		writeQueue.cancel(null);
	}
}
