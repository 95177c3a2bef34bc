/*
 * Fills the app's cache directory with a nested directory holding a file and a top-level file,
 * runs clearCache, and checks that the directory survives empty.
 */
package biz.selrevio.pilot.bu.common.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClearCacheTaskTest {

    @Test
    fun clearCacheEmptiesTheCacheDirectoryButKeepsIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The nested tiles/12 directory holds a file, so clearing has to remove non-empty
        // subdirectories too, not only top-level files.
        File(context.cacheDir, "tiles/12").mkdirs()
        File(context.cacheDir, "tiles/12/1.png").writeText("x")
        File(context.cacheDir, "log.txt").writeText("x")

        clearCache(context)

        assertTrue(context.cacheDir.isDirectory)
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }
}
