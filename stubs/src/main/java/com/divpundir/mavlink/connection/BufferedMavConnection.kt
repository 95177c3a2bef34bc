// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

import com.divpundir.mavlink.api.MavDialect
import okio.BufferedSink
import okio.BufferedSource
import java.io.Closeable
import java.io.InputStream

/**
 * A connection over an already open okio byte stream pair (serial port, USB, Bluetooth ...). [closeable] is
 * closed by [close]; [connect] has nothing to open. Frames are read as okio reads a buffered source: a source that
 * reads nothing yet (0 bytes, as the app's USB port source does when its transfer brings nothing) is read again, and
 * only its end (-1) ends the connection's stream.
 */
class BufferedMavConnection(
    source: BufferedSource,
    sink: BufferedSink,
    closeable: Closeable,
    dialect: MavDialect,
) : MavConnection by StreamMavConnection(
    source.waitingStream(),
    { frame ->
        sink.write(frame)
        sink.flush()
    },
    closeable,
    dialect,
)

private fun BufferedSource.waitingStream(): InputStream = object : InputStream() {
    override fun read(): Int = if (request(1)) readByte().toInt() and 0xFF else -1

    override fun read(b: ByteArray, off: Int, len: Int): Int =
        if (len == 0) 0 else if (request(1)) this@waitingStream.read(b, off, len) else -1

    override fun available(): Int = buffer.size.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()

    override fun close() = this@waitingStream.close()
}
