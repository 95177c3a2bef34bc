package biz.selrevio.camera

import android.app.Application
import app.camera.CameraFrameType
import app.camera.Manufacturer
import app.camera.StreamType
import biz.selrevio.camera.controller.TakePictureListener
import biz.selrevio.client.camera.manufacturer.siyi.StreamControlClient
import biz.selrevio.protocol.camera.siyi.CameraModel
import biz.selrevio.protocol.camera.siyi.SIYICameraControl
import biz.selrevio.protocol.camera.siyi.packets
import biz.selrevio.protocol.camera.siyi.send
import biz.selrevio.camera.file.manufacture.downloadFile
import biz.selrevio.network.http.DownloadCallback
import camera.RecordState
import camera.media.CameraDirectoriesResult
import camera.media.CameraMediaListResult
import camera.media.MediaType
import java.io.File
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.camera.GimbalCameraStandIn
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * A camera connection as the connection repository makes it (okhttp3.CameraConnectionFactory.create from a camera
 * config), pointed at the camera stand-in through the config's control URL and file API address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraConnectionTest {

    private val camera = GimbalCameraStandIn().apply { hardwareId = CameraModel.ZR10.value }.start()
    private val connections = mutableListOf<CameraConnection>()

    @After
    fun stop() {
        for (connection in connections) {
            (connection.controller?.client as StreamControlClient?)?.release()
            connection.scope.cancel()
        }
        camera.close()
    }

    /** A SIYI camera on the inner protocol (A2 mini); no RTSP stream is opened. */
    private fun connect(): CameraConnection {
        val config = CameraConfig("", StreamType.Main, camera.controlAddress, Manufacturer.SIYI, CameraModel.A2MINI.value)
        config.displayName = camera.mediaUrl
        return okhttp3.CameraConnectionFactory.create(config).also { connections += it }
    }

    /** Waits until the connection has asked for the firmware and both stream configurations. */
    private fun connected(connection: CameraConnection) = runBlocking {
        // the controller asks again after 5 s when its first firmware request went out before
        // its client was set (the connect may finish inside the controller's constructor)
        withTimeout(30_000) { connection.pusherState.first { (it as ConnectionState).connected } }
    }

    private fun CameraConnection.protocol() = controller!!.protocolHolder().protocolWrer as SIYICameraControl

    @Test
    fun connectsAndRunsTheCamerasCommandsAndQueries() = runBlocking {
        val connection = connect()
        connected(connection)
        val controller = connection.controller!!

        // on connecting, the controller read the firmware and the stream configurations
        assertEquals("v1.2.3", controller.cameraFirmware.cameraVersion)
        assertEquals(CameraModel.ZR10.value, controller.cameraFirmware.model)
        assertEquals(1920, controller.streamResults[StreamType.Main]!!.resolutionW)
        assertEquals(8000, withTimeout(2000) { controller.getStreamBitrateAsync(StreamType.Record, 30) })

        // firmware version query
        camera.firmwareVersion = intArrayOf(2, 0, 7)
        assertEquals("v2.0.7", withTimeout(2000) { controller.stopTransfer() }.cameraVersion)

        // zoom: the camera takes the level and answers with its zoom
        val zooms = LinkedBlockingQueue<Float>()
        controller.zoomCallback = { zooms.add(it) }
        controller.setZoomLevel(4)
        assertEquals(4.0f, zooms.poll(2, TimeUnit.SECONDS))
        assertEquals(40, camera.zoomTenths)

        // record status: off, then on once the camera records
        val records = LinkedBlockingQueue<Any?>()
        @Suppress("UNCHECKED_CAST")
        (controller.recordStatusListeners as ArrayList<(Any?, Long) -> Unit>).add { state, _ -> records.add(state) }
        controller.requestRecordStatus()
        assertEquals(RecordState.OFF, records.poll(2, TimeUnit.SECONDS))
        camera.recording = true
        controller.requestRecordStatus()
        assertEquals(RecordState.ON, records.poll(2, TimeUnit.SECONDS))

        // photo: the take-picture request as the builder frames it for the model (no caller in the
        // build sends it); the camera counts the photo and the controller's listener is told
        val pictures = LinkedBlockingQueue<Boolean>()
        controller.takePictureListener = TakePictureListener { pictures.add(it) }
        connection.protocol().send(connection.protocol().packets().withRecordingMode(CameraModel.ZT_AD.value))
        assertEquals(true, pictures.poll(2, TimeUnit.SECONDS))
        assertEquals(1, camera.photoCount.get())

        // network address: read, set, read back
        controller.requestNetworkAddress()
        assertEquals(listOf(0, "192.0.2.25", "255.255.255.0", "192.0.2.1", "192.0.2.25"),
            pollReport { controller.lastReports.remove("networkConfig") })
        controller.status75Result = CompletableDeferred()
        controller.setNetworkAddress("192.0.2.30", "255.255.0.0", "192.0.2.254")
        assertEquals(true, withTimeout(2000) { controller.status75Result!!.await() })
        assertEquals(listOf("192.0.2.30", "255.255.0.0", "192.0.2.254"), camera.network)

        // work mode: the camera takes the main and sub mode, and the call returns the modes it answers
        val modes = withTimeout(5000) { controller.setWorkMode(CameraFrameType.Wide, CameraFrameType.Thermal) }
        assertEquals(listOf(CameraFrameType.Wide, CameraFrameType.Thermal), modes)
        assertEquals(1 to 2, camera.workMode)

        // the link's heartbeat reaches the camera
        pollReport { camera.heartbeats.get().takeIf { it > 0 } }
        Unit
    }

    @Test
    fun firmwareIsUpgradedOverTheControlLinkAndAFailedUpgradeIsReported() = runBlocking {
        val connection = connect()
        connected(connection)
        val firmware = ByteArray(700) { (it * 13).toByte() }
        val file = File.createTempFile("firmware", ".bin").apply { deleteOnExit(); writeBytes(firmware) }
        suspend fun upgrade() = withTimeout(10_000) { connection.upgradeCamera(file.path).toList() }

        // announced, sent in the camera's block size (three blocks), checked: the camera holds it
        assertEquals(listOf(UpgradeState(UpgradeStatus.TRANSFERRED_SUCCEED, 100, null)), upgrade())
        assertArrayEquals(firmware, camera.installedFirmware)

        // a block lost on the way: the camera's check fails
        camera.dropBlock = 1
        assertEquals(listOf(UpgradeState(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0, null)), upgrade())
        assertNull(camera.installedFirmware)

        // the camera refuses the upgrade
        camera.dropBlock = -1
        camera.refuseUpgrade = true
        assertEquals(listOf(UpgradeState(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0, null)), upgrade())

        // a file of four bytes or fewer is refused before the camera is asked
        val starts = camera.received.count { it == 5 }
        file.writeBytes(ByteArray(4))
        assertEquals(listOf(UpgradeState(UpgradeStatus.FAILED_FIRMWARE_INVALID, 0, null)), upgrade())
        assertEquals(starts, camera.received.count { it == 5 })
    }

    @Test
    fun aLinkTheCameraDropsIsReportedAndConnectedAgain() = runBlocking {
        val connection = connect()
        connected(connection)

        camera.dropClients()
        // the next heartbeat fails to write: the link reports the loss, and 3 s later connects again
        withTimeout(20_000) { connection.pusherState.first { !(it as ConnectionState).connected } }
        connected(connection)
        assertEquals(2, camera.controlConnections.get())
        assertEquals("v1.2.3", connection.controller!!.cameraFirmware.cameraVersion)
    }

    private fun <T> pollReport(value: () -> T?): T {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            Thread.sleep(20)
        }
        return value() ?: throw AssertionError("no answer within 3 s")
    }

    @Test
    fun theMediaFilesAreListedDownloadedAndDeletedThroughTheConnectionsFileApi() = runBlocking {
        val photo = ByteArray(5000) { (it * 7).toByte() }
        camera.addMedia(0, "a.jpg", photo)
        camera.addMedia(0, "b.jpg", ByteArray(10))
        val files = connect().fileManager!!

        val directory = (files.getDirectories(MediaType.PHOTO) as CameraDirectoriesResult)
        assertTrue(directory.isSuccess)
        val list = files.getMediaList(MediaType.PHOTO, "101SIYI_IMG", 0) as CameraMediaListResult
        assertEquals(listOf("a.jpg", "b.jpg"), list.data.list.map { it.name })

        val target = File.createTempFile("camera", ".jpg").apply { deleteOnExit() }
        val done = CompletableDeferred<Boolean>()
        files.downloadFile(target.absolutePath, list.data.list[0].url, object : DownloadCallback {
            override fun onProgress(progress: Int) {}
            override fun onSuccess() { done.complete(true) }
            override fun onFailure() { done.complete(false) }
        })
        assertTrue(withTimeout(5000) { done.await() })
        assertArrayEquals(photo, target.readBytes())

        // deleting a file the camera does not have is refused
        val refused = files.deleteMediaList(MediaType.PHOTO, listOf("a.jpg", "z.jpg"))
        assertFalse(refused.isSuccess)
        assertTrue(files.deleteMediaList(MediaType.PHOTO, listOf("a.jpg")).isSuccess)
        assertEquals(listOf("b.jpg"), camera.mediaNames(0))
    }
}
