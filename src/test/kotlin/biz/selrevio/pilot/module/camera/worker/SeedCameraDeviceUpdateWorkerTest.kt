/*
 * Runs SeedCameraDeviceUpdateWorker through a real WorkManager under Robolectric and checks what
 * it leaves in the camera-device table of AppDatabase. The run helper enqueues one request, with
 * an optional file name as input. It then drains the main looper and polls the work's state until
 * the work finishes. The test reads rows through the DAO on a separate thread, and forget() clears
 * AppDatabase.INSTANCE after each test so the next one opens its database anew.
 */
package biz.selrevio.pilot.module.camera.worker

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import biz.selrevio.pilot.airspace.database.AppDatabase
import biz.selrevio.pilot.camera.model.CameraDeviceInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeedCameraDeviceUpdateWorkerTest {

    @After
    fun forget() {
        AppDatabase.INSTANCE = null
    }

    /**
     * Returns the finished state of one run, which is SUCCEEDED, FAILED or CANCELLED. A null
     * filename leaves the input key unset rather than storing null, and a run that is still
     * unfinished after 30 s fails the test.
     */
    private fun run(workManager: WorkManager, filename: String?): WorkInfo.State {
        val input = Data.Builder()
        if (filename != null) input.putString("CAMERA_DATA_FILENAME", filename)
        val request = OneTimeWorkRequest.Builder(SeedCameraDeviceUpdateWorker::class.java).setInputData(input.build()).build()
        workManager.enqueue(request)
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            // Runs whatever has been posted to the paused main looper, so callbacks queued there
            // take effect before the state is read again.
            shadowOf(Looper.getMainLooper()).idle()
            val state = workManager.getWorkInfoById(request.id).get()?.state
            if (state != null && state.isFinished) return state
            Thread.sleep(50)
        }
        throw AssertionError("worker did not finish")
    }

    /**
     * The bundled siyi_camera.json adds its camera once; a stored device with the same stream URL,
     * model and manufacturer only gets its model name refreshed; no file name fails the work.
     */
    @Test
    fun seedsNewDevicesAndRefreshesTheNameOfKnownOnes() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // An earlier test in this process may have set WorkManager up already.
        runCatching { WorkManager.initialize(context, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(context)
        val dao = AppDatabase.getInstance(context).cameraDeviceDao()
        // Room refuses DAO calls on the main thread.
        fun <T> off(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()
        @Suppress("UNCHECKED_CAST")
        fun rows() = off { dao.getAll() as List<CameraDeviceInfo> }.filter { it.streamUrl == "rtsp://192.168.144.25:8554/video1" }

        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager, "siyi_camera.json"))
        val seeded = rows()
        assertEquals(1, seeded.size)
        assertEquals("SIYI camera", seeded[0].modelName)

        // Renaming the row first makes the second run observable: the check after it expects the
        // original name back under the same uid, meaning the row was updated and no second row was
        // added.
        off { dao.updateModelName(seeded[0].uid, "renamed") }
        assertEquals("renamed", rows().single().modelName)
        assertEquals(WorkInfo.State.SUCCEEDED, run(workManager, "siyi_camera.json"))
        assertEquals(listOf(seeded[0].uid to "SIYI camera"), rows().map { it.uid to it.modelName })

        // With no input file name the worker ends FAILED.
        assertEquals(WorkInfo.State.FAILED, run(workManager, null))
    }
}
