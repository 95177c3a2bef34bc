// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

import com.divpundir.mavlink.api.MavDialect
import okio.BufferedSink
import okio.BufferedSource
import java.io.Closeable

/**
 * A connection over an already open okio byte stream pair (serial port, USB, Bluetooth ...). [closeable] is
 * closed by [close]; [connect] has nothing to open.
 */
class BufferedMavConnection(
    source: BufferedSource,
    sink: BufferedSink,
    closeable: Closeable,
    dialect: MavDialect,
) : MavConnection by StreamMavConnection(
    source.inputStream(),
    { frame ->
        sink.write(frame)
        sink.flush()
    },
    closeable,
    dialect,
)
