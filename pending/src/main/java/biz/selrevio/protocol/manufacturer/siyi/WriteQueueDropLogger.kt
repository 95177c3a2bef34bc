package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2
import codec.ByteArrayUtils
import codec.OutgoingPacket

 /**
  * Logs the dropped packet's bytes as hex, under the write loop's tag.
  */
 object WriteQueueDropLogger : (OutgoingPacket) -> Unit {

    private const val TAG = "WriteTask"

    override fun invoke(it: OutgoingPacket) {
        Log2.i("writeQueue is full, drop oldest(${ByteArrayUtils.toHexString(it.data())})", TAG)
    }
}
