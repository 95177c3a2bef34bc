/*
 * An export callback that ignores the start and end times and the stream, and leaves the stream
 * untouched and open. INSTANCE is the shared object.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import java.io.OutputStream

import kotlin.jvm.internal.Lambda

class NoOpExportCallback : Lambda<Unit>(3), Function3<Long, Long, OutputStream, Unit> {
    override fun invoke(start: Long, end: Long, stream: OutputStream) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpExportCallback()
    }
}
