package biz.selrevio.client.flycontrol.mavlink

import android.app.Application
import biz.selrevio.port.FileReader
import biz.selrevio.port.FileWriter2
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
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
class FileReaderWriterHolderTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun theLogFileEndsAreOpenedOnOnePathAndReleasedTogether() = runBlocking {
        val holder = FileReaderWriterHolder()
        // release needs both ends set first
        assertThrows(UninitializedPropertyAccessException::class.java) { holder.release() }

        val path = File(tmp.root, "logs/00000012.bin").path
        PortFileInitializer(holder, path)()
        assertEquals(path, (holder.fileReader as FileReader).file.path)
        assertEquals(path, (holder.fileWriter as FileWriter2).file.path)
        // the writer made the file (and its folder), so the initializer deleted it again
        assertTrue(File(tmp.root, "logs").isDirectory)
        assertTrue(!File(path).exists())
        holder.release()
    }
}
