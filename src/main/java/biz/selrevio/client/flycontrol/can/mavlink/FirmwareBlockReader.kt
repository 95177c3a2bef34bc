/*
 * Reads one block of up to blockSize bytes at a fixed offset through the link's file reader, then
 * passes the bytes and a percentage progress to the callback.
 */
package biz.selrevio.client.flycontrol.can.mavlink

import app.log.Log2

class FirmwareBlockReader(
    private val blockSize: Int,
    private val link: CanMavlinkLink,
    private val offset: Long,
    private val callback: (ByteArray, Int) -> Unit
) {

    suspend fun read() {
        val buffer = ByteArray(blockSize)
        var count = 0
        try {
            count = link.fileReader.read(buffer, offset)
            // A zero or negative count signals the end of data, so the callback gets an empty
            // array.
            if (count <= 0) {
                callback.invoke(byteArrayOf(), progress())
                return
            }
        } catch (e: Exception) {
            // After an exception count stays 0, so an empty slice is passed on below.
            Log2.warn(e.message ?: e.toString(), "MavCanUpgradeClient", e)
        }
        // Determine data slice to send (to avoid sending unused part of buffer)
        val dataSlice = if (count != blockSize) buffer.copyOfRange(0, count) else buffer
        callback.invoke(dataSlice, progress())
    }

    private fun progress(): Int {
        // Gives offset as a percentage of link.timestamp; for example, offset 512 with timestamp
        // 2048 gives 25.
        return (offset / link.timestamp.toFloat() * 100f).toInt()
    }
}
