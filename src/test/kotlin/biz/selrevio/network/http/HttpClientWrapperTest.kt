/*
 * Checks HttpClientWrapper.getInputStream against the JDK's HttpServer on loopback, which serves
 * either a fixed payload or a 404 page. Each download writes to a target path and reports through
 * a DownloadCallback. The Recorder collects those progress and result calls so the test can check
 * there is exactly one outcome. Servers are stopped in finally blocks so a failed assertion does
 * not leave a port bound.
 */
package biz.selrevio.network.http

import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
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

// MainApplication is not in the build yet: the plain Application hosts the code.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HttpClientWrapperTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Keeps every progress value in order and counts success and failure calls separately, so a
     * double or missing outcome shows as a count other than 1.
     */
    private class Recorder : DownloadCallback {
        val progress = mutableListOf<Int>()
        var success = 0
        var failure = 0
        override fun onProgress(progress: Int) { this.progress += progress }
        override fun onSuccess() { success++ }
        override fun onFailure() { failure++ }
    }

    @Test
    fun downloadsAFileFromALoopbackServerWithProgress() {
        // 40000 bytes cycling through 0..250, so a dropped, repeated or reordered chunk changes
        // the compared array.
        val payload = ByteArray(40_000) { (it % 251).toByte() }
        // stand-in for a download host: the JDK's HTTP server on 127.0.0.1
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fw.bin") { ex ->
            ex.sendResponseHeaders(200, payload.size.toLong())
            ex.responseBody.use { it.write(payload) }
        }
        server.start()
        try {
            val target = File(tmp.root, "fw.bin")
            // The file already has other content; the exact byte check below shows the download
            // replaces it rather than appending.
            target.writeText("old content is replaced")
            val recorder = Recorder()
            runBlocking {
                HttpClientWrapper("").getInputStream(
                    target.path, "http://127.0.0.1:${server.address.port}/fw.bin", recorder,
                    mapOf("Authorization" to "token")
                )
            }
            assertArrayEquals(payload, target.readBytes())
            assertEquals(1, recorder.success)
            assertEquals(0, recorder.failure)
            assertEquals(100, recorder.progress.last())
            // Progress must never go backwards: the list must already be sorted.
            assertEquals(recorder.progress.sorted(), recorder.progress)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aMissingFileOnTheServerIsAFailureAndNotSaved() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/fw.bin") { ex ->
            val page = "<html>404 Not Found</html>".toByteArray()
            // An error status with a body must count as a failure, and the HTML body must not be
            // written to the target file.
            ex.sendResponseHeaders(404, page.size.toLong())
            ex.responseBody.use { it.write(page) }
        }
        server.start()
        try {
            val target = File(tmp.root, "fw.bin")
            val recorder = Recorder()
            runBlocking {
                HttpClientWrapper("").getInputStream(target.path, "http://127.0.0.1:${server.address.port}/fw.bin", recorder)
            }
            assertEquals(1, recorder.failure)
            assertEquals(0, recorder.success)
            assertFalse(target.exists())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun reportsFailureWhenNoServerAnswers() {
        // Binds a free port and closes it at once, so the request finds nothing listening and the
        // connection fails.
        val port = ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val recorder = Recorder()
        runBlocking {
            HttpClientWrapper("").getInputStream(File(tmp.root, "x.bin").path, "http://127.0.0.1:$port/x.bin", recorder)
        }
        assertEquals(1, recorder.failure)
        assertEquals(0, recorder.success)
        // A failed connection reports no progress at all, only the single failure.
        assertTrue(recorder.progress.isEmpty())
    }

    @Test
    fun trustedHostsPassHostnameVerification() {
        // A host listed in the map passes verification even with no SSL session.
        assertTrue(TrustUrlHostnameVerifier(mapOf("cam.local" to "")).verify("cam.local", null))
    }
}
