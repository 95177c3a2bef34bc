package biz.selrevio.protocol.manufacturer.siyi;

import biz.selrevio.port.PortCommunication;
import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.s1_2;
import app.log.Log2;

public final class WriteTask {
	public final PortCommunication port;
	public final long timeout;
	public final kotlinx.coroutines.channels.m_2 sendChannel;
	public final kotlinx.coroutines.channels.m_2 writeQueue;
	public volatile boolean stopped;
	public final b2_2 job;

	public WriteTask(PortCommunication communication, t9.d_2 scope, long timeout, int capacity) {
		port = communication;
		this.timeout = timeout;
		// sendChannel keeps its capacity and drops the newest item when full. writeQueue holds 64
		// and drops the oldest.
		sendChannel = b0_2.a(capacity, BufferOverflow.DROP_LATEST, WriteQueueDropLogger.INSTANCE);
		writeQueue = b0_2.a(64, BufferOverflow.DROP_OLDEST, WroteQueueDropLogger.INSTANCE);
		job = i0_2.B(scope, null, null, new WriteLoopCoroutine(this, null), 3);
	}

	/**
	 * Sets stopped before cancelling the job and closing both channels, so nothing is queued after
	 * stop.
	 */
	public final void stop() {
		stopped = true;
		s1_2 current = job;
		if (current != null) {
			current.b(null);
		}

		// The new Throwable carries this call's stack, so the log shows who stopped the task.
		Log2.debug("stop write task", "WriteTask", new Throwable());
		sendChannel.b(null);
		writeQueue.q(null);
	}
}
