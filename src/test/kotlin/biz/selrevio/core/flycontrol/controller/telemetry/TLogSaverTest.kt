package biz.selrevio.core.flycontrol.controller.telemetry

import android.app.Application
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertArrayEquals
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
class TLogSaverTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun recordsTheQueuedFramesIntoATimestampedTlogFile() {
        // FlyController creates the saver on connect with its telemetry status flow
        val status = MutableStateFlow("")
        val saver = TLogSaver(tmp.root.path, status)
        val path = status.value as String
        assertTrue(path, Regex(Regex.escape(tmp.root.path) + "/\\d{8}-\\d{6}\\.tlog").matches(path))

        val first = byteArrayOf(0, 0, 1, 2, 3, 4, 5, 6, 0xFE.toByte(), 9)
        val second = ByteArray(300) { it.toByte() }
        assertTrue(saver.eventChannel.trySend(first).isSuccess)
        assertTrue(saver.eventChannel.trySend(second).isSuccess)
        saver.stop {}
        // stop closes the queue: the loop writes what is queued, then ends
        runBlocking { withTimeout(5_000) { saver.saveJob.join() } }

        assertArrayEquals(first + second, File(path).readBytes())
        assertEquals((first.size + second.size).toLong(), saver.lastSaveTime)
    }
}
