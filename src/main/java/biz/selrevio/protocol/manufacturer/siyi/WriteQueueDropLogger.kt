/*
 * An OutgoingPacket callback that logs a dropped packet's bytes in hex under a full-write-queue
 * message.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import protocol.OutgoingPacket
import util.ByteArrayUtils

 object WriteQueueDropLogger : (OutgoingPacket) -> Unit {

    private const val TAG = "WriteTask"

    override fun invoke(it: OutgoingPacket) {
        Log2.info("writeQueue is full, drop oldest(${ByteArrayUtils.toHexString(it.toBytes())})", TAG)
    }
}
