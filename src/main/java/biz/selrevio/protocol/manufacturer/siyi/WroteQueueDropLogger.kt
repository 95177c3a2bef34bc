/*
 * An OutgoingPacket callback that logs a full wroteProtocolQueue drop without the packet's bytes.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import protocol.OutgoingPacket

object WroteQueueDropLogger : (OutgoingPacket) -> Unit {

    private const val TAG = "WriteTask"

    override fun invoke(it: OutgoingPacket) {
        Log2.info("wroteProtocolQueue is full, drop oldest", TAG)
    }
}
