/*
 * Runs a prompt-driven login and then line-by-line commands over a raw socket held in a
 * SocketSession. connectWithTimeout must come first: it opens the socket, takes its streams and
 * answers the login, password and shell prompts in that order. executeCommand and getFileMd5 then
 * write a line and read text back up to a prompt, using the same unlocked stream fields. Connect
 * and command failures come back as Result, while disconnect only logs them.
 */
package biz.selrevio.network.telnet

import app.log.Log2
import socket.SocketSession
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TelnetClient(
    private val host: String,
    private val username: String,
    private val password: String,
    private val port: Int
) : ConsoleClient {

    private val session = SocketSession()
    /**
     * Stays null until connectWithTimeout opens the socket; reads and writes use safe calls, so a
     * command sent earlier writes nothing and returns an empty success once its timeout passes.
     */
    private var inputStream: InputStream? = null
    private var outputStream: OutputStream? = null

    suspend fun connectWithTimeout(timeoutMs: Int): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            session.timeout = timeoutMs
            // 执行连接与登录
            val socketAddress = InetSocketAddress(host, port)
            val socket = session.socketFactory.createSocket()
            session.socket = socket
            socket.connect(socketAddress, session.timeout)
            session.configureSocket()
            // Sets a read timeout on the socket so that a blocking read cannot wait forever.
            session.socket.soTimeout = timeoutMs
            inputStream = session.inputStream
            outputStream = session.outputStream
            outputStream?.write("\n".toByteArray())
            outputStream?.flush()

            // Each wait gets the full timeoutMs, so with 5000 ms a connect can take about 20 s:
            // the socket connect plus three prompt waits.
            if (!waitForText("login:", timeoutMs)) {
                throw IOException("Wait 'login:' timeout")
            }

            writeLine(username)
            if (!waitForText("Password:", timeoutMs)) {
                throw IOException("Wait 'Password:' timeout")
            }
            writeLine(password)

            // 等待 shell prompt（通常是 #）
            if (!waitForText("#", timeoutMs)) {
                throw IOException("Shell prompt not found")
            }

            Result.success(Unit)
        } catch (e: Exception) {
            // Closes the half-open socket on any failure; close errors are swallowed so the Result
            // carries the original exception.
            runCatching { session.socket?.close() }
            Result.failure(e)
        }
    }

    override suspend fun disconnect(): Unit = withContext(Dispatchers.IO) {
        try {
            val s = session.socket
            if (s != null && s.isConnected) {
                inputStream?.close()
                outputStream?.close()
                session.disconnect()
            }
        } catch (e: Exception) {
            Log2.error("Telnet: Error during disconnect: ${e.message}", TAG)
        }
    }

    override suspend fun executeCommand(
        command: String, timeout: Int, shellPrompt: String
    ): Result<String> = withContext(Dispatchers.IO) {
        try {
            writeLine(command)
            Result.success(readUntil(shellPrompt, timeout))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun getFileMd5(filePath: String, timeout: Int, shellPrompt: String) =
        executeCommand("md5sum $filePath", timeout, shellPrompt)
            .mapCatching { output ->
                val MD5filter = "([a-fA-F0-9]{32})"
                // Takes the first run of 32 hex digits anywhere in the output, e.g.
                // "0123456789abcdef0123456789abcdef  /data/a.bin" yields the hash; no match fails
                // the Result.
                val pattern  = Regex(MD5filter)
                pattern.find(output)?.groupValues?.get(1) ?: throw Exception("MD5 pattern not found in output")
            }

    private fun waitForText(text: String, timeout: Int): Boolean {
        val sb = StringBuilder()
        val startTime = System.currentTimeMillis()
        // Each pass reads at most one byte and always sleeps 20 ms, so about 50 characters a
        // second arrive; a 250-character banner before "login:" uses about 5 s.
        while (System.currentTimeMillis() - startTime < timeout) {
            if ((inputStream?.available() ?: 0) > 0) {
                val c = (inputStream ?: break).read().toChar()
                sb.append(c)
                if (sb.toString().contains(text)) return true
            }
            Thread.sleep(20)
        }
        return false
    }

    // Busy-reads until the prompt appears after some output or the timeout expires
    private fun readUntil(prompt: String, timeout: Int): String {
        val start = System.currentTimeMillis()
        val sb = StringBuilder()
        while (System.currentTimeMillis() - start < timeout) {
            if ((inputStream?.available() ?: 0) > 0) {
                val c = (inputStream ?: break).read().toChar()
                sb.append(c)
                // The length check stops a buffer that holds only the prompt from ending the read;
                // with "#", output "ok\n#" stops and returns "ok". A timeout returns whatever
                // arrived, not an error.
                if (sb.contains(prompt) && sb.length > prompt.length) {
                    break
                }
            }
        }
        return sb.toString().removeSuffix(prompt).trim()
    }

    private fun writeLine(line: String) {
        outputStream?.write("$line\n".toByteArray())
        outputStream?.flush()
    }

    companion object {
        private const val TAG = "TelnetConsoleClient"
    }
}
