/*
 * Joins any bytes saved in pendingData with the incoming chunk, empties the holder, and hands the
 * merged bytes to onReceive.
 */
package biz.selrevio.protocol.manufacturer.siyi

class ReceivedDataMerger(
    private val rer: SIYIBaseProtocolWRer,
) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        val pending = rer.pendingData
        val mergedData = if (pending != null) {
            pending + data
        } else {
            data
        }
        rer.pendingData = null
        rer.onReceive(mergedData)
    }
}
