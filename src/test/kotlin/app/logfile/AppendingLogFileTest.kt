/*
 * Checks that building an AppendingLogFile creates its missing folder and one file named by date
 * and time with the ULG extension. It also checks that the log starts with the create-new-file
 * action.
 */
package app.logfile

import android.app.Application
import org.junit.Assert.assertEquals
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
class AppendingLogFileTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /** The text log opens a time-stamped file (creating its folder); reopening flushes the old writer first. */
    @Test
    fun opensStampedFileAndFlushesOnReopen() {
        val dir = File(tmp.root, "log/RcuLog")
        val log = AppendingLogFile(dir.path) { }
        val files = dir.listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].name.matches(Regex("\\d{8}-\\d{6}\\.ULG")))
        assertEquals(FileLimitAction.CREATE_NEW_FILE, log.action)

        log.writer.write("line one\n")
        // Reopening may add a second file to the folder, so the check sums the text of every file.
        // It finds "line one\n" only if openWriter flushed the old writer first.
        log.openWriter()
        val written = dir.listFiles()!!.sumOf { it.readText().length }
        assertEquals("line one\n".length, written)
        log.writer.close()
    }
}
