package biz.selrevio.protocol.manufacturer.siyi

import protocol.OutgoingPacket

/**
 * The next packet already written (the write task's writeQueue), or null when none is queued
 * or the queue is closed. Java callers cannot call Channel.tryReceive (it returns an inline class).
 */
fun pollWriteQueue(task: WriteTask): OutgoingPacket? = task.writeQueue.tryReceive().getOrNull()
