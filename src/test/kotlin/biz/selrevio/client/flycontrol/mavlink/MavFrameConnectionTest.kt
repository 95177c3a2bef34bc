/*
 * Checks that recorded MAVLink telemetry reads back through the frame connection of a file-backed
 * channel. The frames helper runs send calls on a BufferedMavConnection that writes into an okio
 * Buffer, and returns the encoded bytes. Each test joins those bytes with noise, a corrupted frame
 * or 8-byte timestamps, writes them to a temporary file, and reads them back with next() or
 * readTimestampedFrame(). The tests check the order of the frames, their wrapper type, their
 * sender and the decoded fields.
 */
package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import com.divpundir.mavlink.connection.BufferedMavConnection
import com.divpundir.mavlink.definitions.common.CommonDialect
import com.divpundir.mavlink.definitions.minimal.Heartbeat
import java.io.Closeable
import java.io.File
import java.nio.ByteBuffer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MavFrameConnectionTest {

    /**
     * The rule gives each test its own fresh directory and deletes it afterwards.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * The input Buffer stays empty and close does nothing; only the bytes written to out are used.
     */
    private fun frames(write: BufferedMavConnection.() -> Unit): ByteArray {
        val out = Buffer()
        BufferedMavConnection(Buffer(), out, Closeable {}, CommonDialect).write()
        return out.readByteArray()
    }

    // the telemetry file is opened as the log player opens it: the file-backed channel (its frame source over the
    // file, on the app's dialect, which includes the common messages)
    private fun open(file: File): MavFrameConnection = FileBackedChannel(file).channel

    @Test
    fun readsV1AndV2FramesFromARecordedFileSkippingNoiseAndBadCrc() {
        val v1 = frames { sendV1(1u, 1u, Heartbeat(customMode = 4u, mavlinkVersion = 3u)) }
        val bad = frames { sendUnsignedV2(1u, 1u, Heartbeat(customMode = 6u)) }
        bad[12] = (bad[12] + 1).toByte() // payload byte changed: the CRC no longer matches
        val v2 = frames { sendUnsignedV2(2u, 1u, Heartbeat(customMode = 5u)) }
        val file = tmp.newFile("flight.tlog")
        // The three leading bytes and the frame with the bad CRC lie before and between valid
        // frames, so next() must resynchronise past both of them.
        file.writeBytes(byteArrayOf(1, 2, 3) + v1 + bad + v2)

        val connection = open(file)
        val first = connection.next()
        assertTrue(first is MavFrameV1Wrapper)
        assertEquals(4u, (first.message as Heartbeat).customMode)
        val second = connection.next()
        assertTrue(second is MavFrameV2Wrapper)
        // Both sides are turned into Byte, so the raw system id 2 is compared without relying on
        // unsigned literal types.
        assertEquals(2.toByte(), second.systemId.toByte())
        assertEquals(5u, (second.message as Heartbeat).customMode)
        connection.close()
    }

    @Test
    fun readsTheTimestampInFrontOfAFrame() {
        val frame = frames { sendUnsignedV2(1u, 1u, Heartbeat(customMode = 7u)) }
        val file = tmp.newFile("stamped.tlog")
        // ByteBuffer is big-endian by default, so the timestamp is 5 000 000 µs written most
        // significant byte first.
        file.writeBytes(ByteBuffer.allocate(8).putLong(5_000_000L).array() + frame)

        val stamped = open(file).readTimestampedFrame()
        // The reader divides microseconds by 1000: 5 000 000 µs gives 5000 ms.
        assertEquals(5000L, stamped.timestampUTC)
        assertEquals(7u, (stamped.frame.message as Heartbeat).customMode)
    }

    @Test
    fun readsConsecutiveTimestampedRecords() {
        // 2024-06-10 06:13:20.106 UTC in microseconds; its seventh byte is 0xFE, the v1 frame marker
        val first = 1_718_000_000_106_000L
        val file = tmp.newFile("flight2.tlog")
        file.writeBytes(
            ByteBuffer.allocate(8).putLong(first).array() + frames { sendUnsignedV2(1u, 1u, Heartbeat(customMode = 7u)) } +
                ByteBuffer.allocate(8).putLong(first + 1_000_000L).array() + frames { sendUnsignedV2(1u, 1u, Heartbeat(customMode = 8u)) }
        )

        val connection = open(file)
        // The first timestamp holds the v1 frame marker byte, so this call only succeeds if the
        // reader takes all 8 bytes as the timestamp instead of scanning them for a frame start.
        val a = connection.readTimestampedFrame()
        val b = connection.readTimestampedFrame()
        assertEquals(listOf(first / 1000, 7u), listOf(a.timestampUTC, (a.frame.message as Heartbeat).customMode))
        // The second record is 1 000 000 µs later, so it reads 1000 ms after the first one.
        assertEquals(listOf(first / 1000 + 1000, 8u), listOf(b.timestampUTC, (b.frame.message as Heartbeat).customMode))
        connection.close()
    }
}
