package biz.selrevio.client.camera.manufacturer.siyi

import android.app.Application
import java.io.File
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * The camera's upgrade client on the camera stand-in's UDP upgrade port. Nothing in the build
 * creates this client (`CameraConnection.uploadClient` is never set), so the test makes it with
 * the camera's upgrade address as its URL, as its constructor takes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraUploadClientTest {

    private val camera = GimbalCameraStandIn().start()
    private var client: CameraUploadClient? = null

    @After
    fun stop() {
        client?.release()
        camera.close()
    }

    /**
     * Started, sent in the camera's block size with each block acknowledged (one refused block is
     * sent again), checked by its byte sum, then installed as the camera reports.
     */
    @Test
    fun firmwareGoesOverTheUpgradePortInAcknowledgedBlocks() = runBlocking {
        val connected = CompletableDeferred<Boolean>()
        val onConnect: (Boolean, String?) -> Unit = { ok, _ -> connected.complete(ok) }
        val client = CameraUploadClient(camera.upgradeAddress, onConnect).also { client = it }
        assertTrue(withTimeout(20_000) { connected.await() })

        camera.rejectBlockOnce = 1
        val firmware = ByteArray(700) { (it * 13).toByte() }
        val file = File.createTempFile("firmware", ".bin").apply { deleteOnExit(); writeBytes(firmware) }
        @Suppress("UNCHECKED_CAST")
        val states = client.uploadFile(file.path, null) as StateFlow<UpgradeState>
        val last = withTimeout(30_000) { states.first { it.status == UpgradeStatus.SUCCEED || it.status.name.startsWith("FAILED") } }

        assertEquals(UpgradeStatus.SUCCEED, last.status)
        assertArrayEquals(firmware, camera.installedFirmware)
    }
}
