package biz.selrevio.pilot.business.camera.viewmodels

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.camera.file.manufacture.CameraFileApi
import biz.selrevio.camera.file.manufacture.CameraMediaStandIn
import biz.selrevio.pilot.camera.model.CameraConnRepository
import camera.media.MediaType
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraFileViewModelTest {

    private val camera = CameraMediaStandIn()
    private val photo = ByteArray(3000) { it.toByte() }

    @Before
    fun start() {
        // the camera's file download: a fixed length, so the client can report progress
        camera.server.createContext("/DCIM/") { ex ->
            ex.sendResponseHeaders(200, photo.size.toLong())
            ex.responseBody.use { it.write(photo) }
        }
        camera.server.start()
    }

    @After
    fun stop() = camera.server.stop(0)

    /** The view model only keeps its connection repository; the jobs tested here do not use it. */
    private fun viewModel(): CameraFileViewModel {
        val field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
        val unsafe = field.get(null)
        val repository = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, CameraConnRepository::class.java) as CameraConnRepository
        return CameraFileViewModel(repository)
    }

    private fun picturesDir() = File(
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "UniGCS"
    )

    /** Runs the main looper until [done] holds (the save runs on the IO dispatcher, its toast on the main one). */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun fileCountComesFromTheCameraAndIsZeroWithoutAnAnswer() = runBlocking {
        val viewModel = viewModel()
        assertEquals(0, viewModel.fetchFileCount(MediaType.PHOTO, "101SIYI_IMG"))

        viewModel.fileManager = CameraFileApi(camera.baseUrl)
        assertEquals(3, viewModel.fetchFileCount(MediaType.PHOTO, "101SIYI_IMG"))
        assertEquals(1, viewModel.fetchFileCount(MediaType.VIDEO, "101SIYI_VID"))

        // a failed request gives a result without data
        viewModel.fileManager = CameraFileApi(camera.baseUrl + "missing/")
        assertEquals(0, viewModel.fetchFileCount(MediaType.PHOTO, "101SIYI_IMG"))
    }

    @Test
    fun downloadedFilesAreSavedToPicturesAndTheLastSuccessShowsTheToast() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = viewModel()
        viewModel.fileManager = CameraFileApi(camera.baseUrl)
        val urls = listOf(camera.baseUrl + "DCIM/101SIYI_IMG/a.jpg", camera.baseUrl + "DCIM/101SIYI_IMG/b.jpg")

        viewModel.downloadFiles(urls, context)
        awaitMain { ShadowToast.getLatestToast() != null }

        // each file is saved under its own name; the list of files in progress empties
        for (name in listOf("a.jpg", "b.jpg")) {
            assertArrayEquals(photo, File(picturesDir(), name).readBytes())
        }
        assertEquals(emptyList<String>(), viewModel.error.value)
        assertEquals("Saved to " + picturesDir().absolutePath, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aBatchWhoseLastFileFailsEndsWithoutTheToast() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = viewModel()
        viewModel.fileManager = CameraFileApi(camera.baseUrl)
        // nothing listens on port 1: that download fails
        val urls = listOf(camera.baseUrl + "DCIM/101SIYI_IMG/c.jpg", "http://127.0.0.1:1/DCIM/d.jpg")

        viewModel.downloadFiles(urls, context)
        awaitMain { File(picturesDir(), "c.jpg").length() == photo.size.toLong() && viewModel.error.value.isEmpty() }

        assertTrue(File(picturesDir(), "c.jpg").exists())
        assertEquals(emptyList<String>(), viewModel.error.value)
        assertNull(ShadowToast.getLatestToast())
    }
}
