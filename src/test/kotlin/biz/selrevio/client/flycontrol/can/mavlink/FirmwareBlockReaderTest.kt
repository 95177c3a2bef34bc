/*
 * Checks that FirmwareBlockReader, given a block size, a CanMavlinkLink opened on a file and a
 * start offset, hands its callback one block and a progress percentage for each read call.
 */
package biz.selrevio.client.flycontrol.can.mavlink

import android.app.Application
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirmwareBlockReaderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun readsTheFirmwareFileBlockByBlockWithProgress() = runBlocking {
        val firmware = ByteArray(1000) { (it * 3).toByte() }
        val file = File(tmp.root, "esc.bin").apply { writeBytes(firmware) }
        val link = CanMavlinkLink()
        link.open(file.path)
        // After open, the link's timestamp equals the file's length, 1000 bytes.
        assertEquals(1000L, link.timestamp)

        val blocks = ArrayList<Pair<ByteArray, Int>>()
        // The offsets cover a full block, a final partial block and the end of the file.
        for (offset in longArrayOf(0, 768, 1000)) {
            FirmwareBlockReader(256, link, offset) { data, progress -> blocks += data to progress }.read()
        }
        assertArrayEquals(firmware.copyOf(256), blocks[0].first)
        assertEquals(0, blocks[0].second)
        // the last block is cut to what the file holds
        assertArrayEquals(firmware.copyOfRange(768, 1000), blocks[1].first)
        // The progress is taken from the offset before the block: 768 of 1000 is 76.8, which reads
        // as 76.
        assertEquals(76, blocks[1].second)
        // past the end: an empty block
        assertEquals(0, blocks[2].first.size)
        assertEquals(100, blocks[2].second)
        link.cancelJob()
        link.release()
    }
}
