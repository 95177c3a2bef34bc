/*
 * Runs the FTP client against an embedded Apache FtpServer on loopback, which is started before
 * each test and stopped after it. The setup asks for a free port and logs in user "debug" with
 * write rights, with its home in a temporary folder. The tests log in through `connect` and the
 * coroutine wrappers. They upload a file and check its MD5 and progress, download it back, create
 * a folder, and check that a rejected login or a stopped server gives no client.
 */
package biz.selrevio.network.ftp

import android.app.Application
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.WritePermission
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Runs the project's FTP client against Apache FtpServer (the served stand-in of the air unit's
 * FTP server), started on 127.0.0.1 with a user "debug" whose home is a temporary folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FtpClient2Test {

    @get:Rule
    val tmp = TemporaryFolder()

    private lateinit var server: FtpServer
    private var port = 0

    @Before
    fun startServer() {
        val home = tmp.newFolder("server")
        val listenerFactory = ListenerFactory().apply {
            serverAddress = "127.0.0.1"
            // Port 0 lets the OS pick a free port, so parallel or repeated runs do not collide;
            // the real port is read back once the server is up.
            port = 0
        }
        val factory = FtpServerFactory()
        factory.addListener("default", listenerFactory.createListener())
        factory.userManager.save(BaseUser().apply {
            name = "debug"
            password = "secret"
            homeDirectory = home.absolutePath
            // Without WritePermission the server refuses uploads and folder creation, so the
            // upload and mkdir tests depend on it.
            authorities = listOf(WritePermission())
        })
        server = factory.createServer()
        server.start()
        // The listener has its bound port only after start(), so this read must come after
        // server.start().
        port = (factory.listeners["default"] as org.apache.ftpserver.listener.Listener).port
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun uploadThenDownloadThroughFtpClient2() = runBlocking {
        // 29 bytes repeated 300 times gives 8700 bytes, enough that progress can be reported more
        // than once before the final 100.
        val content = "firmware image line 1\nline 2\n".repeat(300).toByteArray()
        val local = tmp.newFile("fw.1.2.3.bin").apply { writeBytes(content) }

        val client = connect("127.0.0.1", port, "debug", "secret")!!
        assertTrue(client.changeDirectory("/").getOrThrow())
        val progress = mutableListOf<Int>()
        // Each callback gets the percent done and the total size; every call must report the full
        // content length, and the last percent must be 100.
        val md5 = client.uploadFile(local.absolutePath) { percent, size ->
            assertEquals(content.size.toLong(), size)
            progress.add(percent)
        }.getOrThrow()
        // The client's result is compared as lowercase hex, two digits per byte, so it must use
        // the same format.
        val expected = MessageDigest.getInstance("MD5").digest(content).joinToString("") { "%02x".format(it) }
        assertEquals(expected, md5)
        assertEquals(100, progress.last())

        val dest = tmp.newFolder("dest")
        // Downloading the remote "/" into a local folder is expected to bring back the uploaded
        // file under its own name.
        client.downloadFile("/", dest.absolutePath, null).getOrThrow()
        assertArrayEquals(content, File(dest, "fw.1.2.3.bin").readBytes())
    }

    @Test
    fun makeDirectoryCreatesTheFolder() = runBlocking {
        val client = connect("127.0.0.1", port, "debug", "secret")!!
        assertTrue(MakeDirectoryCoroutine(client, "/logs").invoke().isSuccess)
        // The user's home is tmp/server, so the remote "/logs" lands at server/logs under the
        // temporary root.
        assertTrue(File(tmp.root, "server/logs").isDirectory)
    }

    @Test
    fun failedLoginAndUnreachableServer() = runBlocking {
        // the anonymous-fallback login reports a rejected login too
        val rejected = FtpClient2("127.0.0.1", "debug", "wrong", port)
        val result = ConnectAndLoginCoroutine(rejected).invoke()
        assertTrue(result.isFailure)
        // A failed login must leave the client inactive, which is what makes the following
        // download refuse.
        assertFalse(rejected.active)
        // downloads refuse until a login succeeded
        assertTrue(DownloadFileCoroutine(rejected, "/", tmp.root.absolutePath, null).invoke().isFailure)

        // Once the server is stopped nothing listens on the port, so `connect` must return null
        // rather than throw.
        server.stop()
        assertNull(connect("127.0.0.1", port, "debug", "secret"))
    }

    @Test
    fun aRejectedLoginGivesNoClient() = runBlocking {
        assertNull(connect("127.0.0.1", port, "debug", "wrong"))
    }
}
