package biz.selrevio.core.transmission.controller.manufacture.siyi

import android.app.Application
import app.transfer.FileTransType
import app.transfer.TransFileConfig
import app.transfer.TransferSession
import app.transfer.TransportType
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.impl.DefaultFtpSession
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.After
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
import standin.airunit.AirUnitStandIn
import vendor.Manufacturer

/**
 * The air-unit transfer controller as the app's transport factory (w0) makes it for a UDP transfer
 * session, against the air-unit stand-in on the loopback alias 127.0.0.23: its UDP control port, its
 * telnet console on port 23 and Apache FtpServer on port 209 (both fixed in the code) serving the
 * console's OTA directory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UdpFileTransferControllerTest {

    /**
     * Each test gets a fresh folder, so the OTA directory and the local firmware file never carry
     * over between tests.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val host = "127.0.0.23"
    private var airUnit: AirUnitStandIn? = null
    private var ftp: FtpServer? = null
    /**
     * Kept so stop() can reach the controller even when an assertion fails partway through a test.
     */
    private var controller: UdpFileTransferController? = null

    @After
    fun stop() {
        // Each field is null-checked because start() may have failed before creating it.
        controller?.stopFlag = true
        ftp?.stop()
        airUnit?.close()
    }

    private fun start(): UdpFileTransferController {
        val ota = tmp.newFolder("ota")
        airUnit = AirUnitStandIn(host, 23, ota, "debug", "<TELNET_PASSWORD>").start()
        val factory = FtpServerFactory()
        factory.addListener("default", ListenerFactory().apply { serverAddress = host; port = 209 }.createListener())
        val user = BaseUser().apply {
            name = "anonymous"
            homeDirectory = ota.absolutePath
            // Without WritePermission, Apache FtpServer refuses uploads from this user.
            authorities = listOf(WritePermission())
        }
        factory.userManager.save(user)
        // the air unit's FTP server asks for no login (the controller's client sends none): each
        // session is logged in as the OTA user when it connects
        factory.ftplets = hashMapOf("no-login" to object : DefaultFtplet() {
            override fun onConnect(session: FtpSession): FtpletResult? {
                // FtpSession exposes no way to set the user, so the private ioSession field is
                // read by reflection and marked logged in with a file-system view of the OTA user.
                val io = DefaultFtpSession::class.java.getDeclaredField("ioSession").apply { isAccessible = true }
                    .get(session) as FtpIoSession
                io.user = user
                io.setLogin(factory.fileSystem.createFileSystemView(user))
                // The default result lets the connection continue normally.
                return super.onConnect(session)
            }
        })
        ftp = factory.createServer().also { it.start() }
        val session = TransferSession(Manufacturer.SIYI, TransportType.UDP).apply {
            name = host
            index = airUnit!!.controlPort
            offset = 2_000
            attempts = 3
            config = TransFileConfig(FileTransType.FTP)
        }
        // The cast throws if the factory returns a transport of another type for this session. The
        // controller is also stored for stop().
        return (org.slf4j.helpers.w0(session).transport as UdpFileTransferController).also { controller = it }
    }

    /** Bytes an ASCII-mode transfer would change (CR LF, lone LF, high bytes). */
    private val firmware = ByteArray(70_000) { i -> if (i % 97 == 0) '\n'.code.toByte() else if (i % 89 == 0) '\r'.code.toByte() else (i * 31).toByte() }

    @Test
    fun firmwareIsUploadedOverFtpAndCheckedWithTheConsolesMd5() = runBlocking {
        val controller = start()
        val local = tmp.newFile("air.1.2.3.bin").apply { writeBytes(firmware) }

        // prepareTransfer returns the progress flow; first() waits for the first terminal status,
        // either success or failure.
        val progress = controller.prepareTransfer(local.absolutePath)
        val last = withTimeout(60_000) { progress.first { it.code == TransFileStatus.COMPLETE || it.code == TransFileStatus.FAILED } }

        // Byte-for-byte equality shows the upload was binary, since this content contains CR, LF
        // and high bytes that an ASCII-mode transfer would change.
        assertArrayEquals(firmware, java.io.File(airUnit!!.otaDir, "air.1.2.3.bin").readBytes())
        assertEquals(TransFileStatus.COMPLETE, last.code)
        assertEquals("air.1.2.3.bin", airUnit!!.jobFile)
        assertEquals(listOf("md5sum /data/ota/air.1.2.3.bin"), airUnit!!.consoleLines.take(1))
        // For the file name air.1.2.3.bin the controller reports version 1.2.3.
        assertEquals("1.2.3", controller.versionName)
    }

    @Test
    fun aStartTheAirUnitRefusesFailsTheTransferBeforeAnyUpload() = runBlocking {
        val controller = start()
        airUnit!!.accept = false
        val local = tmp.newFile("air.1.2.3.bin").apply { writeBytes(firmware) }

        val progress = controller.prepareTransfer(local.absolutePath)
        assertEquals(TransFileStatus.FAILED, withTimeout(60_000) { progress.first { it.code == TransFileStatus.FAILED } }.code)
        // Only command 2 reached the control port. Together with the empty OTA folder, this shows
        // the refusal stopped the transfer before any FTP upload.
        assertEquals(listOf(2), airUnit!!.commands)
        assertEquals(emptyList<String>(), airUnit!!.otaDir.list()!!.toList())
    }

    /** The version query (command 6) and the upgrade-mode command (5) of the control port, accepted and refused. */
    @Test
    fun theVersionIsReadAndTheUpgradeModeIsEnteredOverTheControlPort() = runBlocking {
        val controller = start()
        airUnit!!.version = "1.4.0-beta.12"
        // Each call gets its own 20 s limit, so a controller that never hears back fails the test
        // instead of hanging it.
        assertEquals("1.4.0-beta.12", withTimeout(20_000) { controller.fetchVersion() })
        assertTrue(withTimeout(20_000) { controller.modeAckCoroutine() })
        assertTrue(airUnit!!.upgradeMode)

        airUnit!!.accept = false
        // With accept cleared, the same command is sent again and the false acknowledgement comes
        // back as false.
        assertFalse(withTimeout(20_000) { controller.modeAckCoroutine() })
        // One version query, then one mode command per modeAckCoroutine call, in the order the
        // calls were made.
        assertEquals(listOf(6, 5, 5), airUnit!!.commands)
    }
}
