package biz.selrevio.camera.scan

import android.app.Application
import biz.selrevio.protocol.camera.siyi.CameraControlParser
import biz.selrevio.protocol.camera.siyi.CameraModel
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn

/**
 * The camera scan's client as the settings page's scan starts it (ConnectJob on a ScanHolder, on the group and port
 * StartCameraScan names): it joins the multicast group and its scan protocol reads the camera stand-in's discovery
 * reply. The scan request and the device list it fills (StartScanSuspend) are not in the build (see the README).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraScanTest {

    private val camera = GimbalCameraStandIn().apply { hardwareId = CameraModel.ZR10.value }.start()
    private val holder = ScanHolder()

    @After
    fun stop() {
        if (holder.client != null) holder.stop()
        camera.close()
    }

    @Test
    fun theCamerasDiscoveryReplyOnTheScanGroupIsRead() {
        val connected = LinkedBlockingQueue<Pair<Boolean, String?>>()
        ConnectJob(holder, "224.0.0.1:37258") { ok, message -> connected += ok to message }()
        assertEquals(true to null, connected.poll(20, TimeUnit.SECONDS))

        // the camera answers on the group (a datagram may be lost: it answers again until the reply is read)
        val parser = holder.client.protocol.parser as CameraControlParser
        val end = System.currentTimeMillis() + 20_000
        while (parser.versionInfo == null && System.currentTimeMillis() < end) {
            camera.announce("224.0.0.1", 37258)
            Thread.sleep(200)
        }
        assertEquals("v1.2.3", parser.versionInfo?.cameraVersion)
        assertEquals(CameraModel.ZR10.value, parser.versionInfo.model)
    }
}
