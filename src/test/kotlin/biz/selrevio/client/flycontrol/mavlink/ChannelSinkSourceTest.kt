/*
 * Checks the okio adapters ChannelSink and ChannelSource over a java.nio Pipe. Bytes written
 * through a buffered ChannelSink and then flushed come back out of ChannelSource, each read
 * returning between 1 and 8192 bytes. Writing to a closed sink throws IOException, and a pipe
 * whose write end is closed reads as -1.
 */
package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import java.io.IOException
import java.nio.channels.Pipe
import okio.Buffer
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelSinkSourceTest {

    @Test
    fun bytesWrittenToTheChannelSinkComeOutOfTheChannelSource() {
        val pipe = Pipe.open()
        // 20 000 bytes is more than the 8192-byte cap, so the loop needs at least three reads; the
        // varying values make lost or reordered bytes fail the final comparison.
        val payload = ByteArray(20_000) { (it * 7).toByte() }
        val sink = ChannelSink(pipe.sink()).buffer()
        sink.write(payload)
        // The buffered sink holds bytes until flush, so without this call the reading loop could
        // wait for data that never arrives.
        sink.flush()

        val source = ChannelSource(pipe.source())
        val got = Buffer()
        // one channel read per call, at most 8192 bytes
        while (got.size < payload.size) {
            val n = source.read(got, 20_000)
            assertTrue(n in 1..8192)
        }
        assertArrayEquals(payload, got.readByteArray())
        source.close()
    }

    @Test(expected = IOException::class)
    fun writingToAClosedChannelFails() {
        val pipe = Pipe.open()
        val sink = ChannelSink(pipe.sink())
        sink.close()
        sink.write(Buffer().writeUtf8("x"), 1)
    }

    @Test
    fun theSourceReportsTheEndOfTheStream() {
        val pipe = Pipe.open()
        pipe.sink().close()
        // The pipe's write end was closed before any read, so the first read finds the end of the
        // stream.
        assertEquals(-1L, ChannelSource(pipe.source()).read(Buffer(), 10))
    }
}
