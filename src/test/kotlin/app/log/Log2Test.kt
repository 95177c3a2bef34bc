package app.log

import android.app.Application
import io.github.aakira.napier.Napier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Log2Test {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun fileLoggerWritesWhatLog2Logs() {
        val logger = LogState.fileLogger
        logger.logDir = tmp.root
        Napier.base(logger)
        try {
            Log2.error("link lost", "Link", null)
            Log2.warn("low battery", null, null)
        } finally {
            Napier.takeLogarithm(logger)
        }
        val files = tmp.root.listFiles()!!
        assertEquals(1, files.size)
        assertTrue(files[0].name.endsWith(".log"))
        val lines = files[0].readLines()
        assertTrue(lines[0], lines[0].endsWith("[ERROR][Link] link lost"))
        assertTrue(lines[1], lines[1].endsWith("[WARNING][] low battery"))
    }

    @Test
    fun fileLoggerWithoutDirWritesNothing() {
        val logger = FileLogger()
        Napier.base(logger)
        try {
            Log2.debug("nothing", "T", null)
        } finally {
            Napier.takeLogarithm(logger)
        }
        assertEquals(null, logger.currentFile)
    }
}
