/*
 * Exercises RotatingLogFile from start to finish: pruning old logs on open, writing bytes and
 * counting them, reopening the newest existing file, and reporting a file that has been lost.
 */
package app.logfile

import android.app.Application
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RotatingLogFileTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** A new file prunes the oldest logs down to the cap, takes the data, and reports once when it vanishes. */
    @Test
    fun prunesOldestWritesAndReportsALostFile() {
        val dir = tmp.newFolder("ulog")
        listOf("20200101-000000.ULG", "20210101-000000.ULG", "20220101-000000.ULG").forEach { File(dir, it).writeText("x") }
        File(dir, "notes.txt").writeText("kept")
        var lost = 0
        // With a cap of 3, the three old logs plus the new one make four, so the oldest, from
        // 2020, is deleted. notes.txt is not a ULG log and is left in place.
        val log = RotatingLogFile(dir.path, true, { }, { lost++ }, 3, false)
        val names = dir.list()!!.sorted()
        assertFalse("20200101-000000.ULG" in names)
        assertTrue("20210101-000000.ULG" in names && "notes.txt" in names)
        val current = log.currentFile
        assertTrue(current.name.matches(Regex("\\d{8}-\\d{6}_auto\\.ULG")))

        log.write(byteArrayOf(1, 2, 3))
        log.stream.flush()
        assertArrayEquals(byteArrayOf(1, 2, 3), current.readBytes())
        assertEquals(3L, log.bytesWritten)

        log.close()
        assertTrue(current.delete())
        // With these arguments the log reopens the newest existing file instead of creating one.
        // That file's one-byte "x" gives the starting count of 1.
        val reopened = RotatingLogFile(dir.path, false, { }, { lost++ }, 0, true)
        assertEquals("20220101-000000.ULG", reopened.currentFile.name)
        assertEquals(1L, reopened.bytesWritten)
        reopened.currentFile.delete()
        reopened.write(byteArrayOf(9))
        reopened.write(byteArrayOf(9))
        // The file is gone before both writes, yet the callback fires only once.
        assertEquals(1, lost)
        reopened.close()
    }
}
