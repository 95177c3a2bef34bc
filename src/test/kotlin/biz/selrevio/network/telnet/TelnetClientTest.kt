/*
 * Tests the telnet client against a scripted console on a loopback socket that serves one
 * connection on a daemon thread. The console asks for a login and a password, and closes the
 * connection on wrong credentials. Otherwise it answers each command line through the given lambda
 * and ends every answer with the "# " prompt. `createClient` must return null when the login is
 * rejected. `getFileMd5` must pull a 32-hex-digit hash out of the command output, and fail when
 * there is none.
 */
package biz.selrevio.network.telnet

import android.app.Application
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelnetClientTest {

    /**
     * Stand-in of the air unit's telnet console on 127.0.0.1: asks for login and password, accepts
     * only debug/pw, then answers each command line with [reply] followed by the "# " prompt.
     */
    private fun consolePeer(reply: (String) -> String): ServerSocket {
        // Port 0 with a backlog of 1: the OS picks the port, and only one client is expected.
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        // A daemon thread, so a peer blocked in accept or readLine does not keep the test JVM
        // alive.
        thread(isDaemon = true) {
            server.accept().use { s ->
                val input = s.getInputStream().bufferedReader()
                val out = s.getOutputStream()
                fun send(text: String) { out.write(text.toByteArray()); out.flush() }
                // The first line the client sends is read and ignored before the login prompt, so
                // the client must send a line first.
                input.readLine()
                send("air login: ")
                val user = input.readLine()
                send("Password: ")
                val pass = input.readLine()
                if (user != "debug" || pass != "pw") {
                    send("Login incorrect\n")
                    // Returning leaves `use`, which closes the socket, so the client sees the
                    // connection end after "Login incorrect".
                    return@thread
                }
                send("# ")
                while (true) {
                    // readLine returns null when the client disconnects, which ends the loop and
                    // the thread.
                    val line = input.readLine() ?: break
                    // Ending each reply with the prompt lets a client that reads up to "# " take
                    // exactly one command's output.
                    send(reply(line) + "\n# ")
                }
            }
        }
        return server
    }

    @Test
    fun md5CheckOverTelnet() = runBlocking {
        val md5 = "9e107d9d372bb6826bd81d3542a419d6"
        val server = consolePeer { cmd ->
            if (cmd == "md5sum /data/ota/fw.bin") "$md5  /data/ota/fw.bin" else "sh: $cmd: not found"
        }
        val client = TelnetClientFactory.createClient("127.0.0.1", server.localPort, "debug", "pw")!!
        assertEquals(md5, client.getFileMd5("/data/ota/fw.bin", 5000, "# ").getOrThrow())
        // output without a 32-hex-digit run is a failure
        assertTrue(client.getFileMd5("/nope", 5000, "# ").isFailure)
        client.disconnect()
        server.close()
    }

    @Test
    fun rejectedLoginGivesNoClient() = runBlocking {
        val server = consolePeer { it }
        assertNull(TelnetClientFactory.createClient("127.0.0.1", server.localPort, "debug", "bad"))
        server.close()
    }
}
