package biz.selrevio.protocol.flycontrol.bootloader

import kotlinx.coroutines.delay

/**
 * Reads [targetSize] bytes from the session's port, polling every 5 ms.
 * Returns an empty array when [timeoutMs] elapses before the buffer is full.
 */
internal class ReadBytesWithTimeout(
    private val session: BootloaderSession,
    private val targetSize: Int,
    private val timeoutMs: Long,
) {
    suspend operator fun invoke(): ByteArray {
        val baos = ByteArray(targetSize)
        var buffer: ByteArray
        var bufferSize = 0
        var bytesRead: Int
        var currentTime: Long
        val startTime: Long = System.currentTimeMillis()

        while (bufferSize < targetSize) {
            currentTime = System.currentTimeMillis()

            // The timeout is checked only between reads, so a blocking read may run past
            // timeoutMs.
            if (currentTime - startTime >= timeoutMs) break

            // Sized to the bytes still missing, so a read never overruns baos.
            buffer = ByteArray(targetSize - bufferSize)
            bytesRead = session.port.read(buffer)

            if (bytesRead > 0) {
                buffer.copyInto(baos, bufferSize, 0, bytesRead)
                bufferSize += bytesRead
            }

            delay(5)
        }

        // Partial data is dropped: the caller gets all targetSize bytes or an empty array.
        return if (bufferSize == targetSize) baos else ByteArray(0)
    }
}
