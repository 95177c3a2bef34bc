/*
 * Stand-in for the air unit's firmware-transfer peers, for the tests of the air-unit transfer
 * controller (UdpFileTransferController): its UDP transfer control port (0xAA-framed V3 frames,
 * message type 111, checked and read with the project's v5.ProtocolSettings codec and answered with
 * ProtocolSettings packets: 2 start a job for a file name, 3 one block, 4 length and MD5 of a block
 * transfer, 5 enter the upgrade mode, 6 the firmware version as text) and its telnet console (login, then `md5sum <path>` computed for real over the file in
 * its OTA directory, which stands for /data/ota). The FTP server that fills the OTA directory is the
 * test's (Apache FtpServer, test scope). Started by the tests (`AirUnitStandIn(...).start()`) on a
 * loopback address; the control port is free or the one given, the telnet port is the one given.
 * It keeps the job's file name, the blocks received, the commands it was sent, its firmware version
 * and whether it is in the upgrade mode.
 */
package standin.airunit

import biz.selrevio.protocol.manufacturer.siyi.CheckVerifyCodeResponseType
import biz.selrevio.protocol.manufacturer.siyi.SiyiProtocolVersion
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketAddress
import java.security.MessageDigest
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread
import v5.ProtocolSettings

class AirUnitStandIn(
    val host: String,
    val telnetPort: Int,
    /** The directory the console's /data/ota stands for. */
    val otaDir: File,
    private val user: String,
    private val password: String,
    /** The UDP control port; 0 takes a free one (the upgrade view models use the fixed 37250). */
    port: Int = 0,
) {
    private val address = InetAddress.getByName(host)
    private val control = DatagramSocket(port, address)
    private val console = ServerSocket(telnetPort, 4, address)
    @Volatile private var open = true

    /** The command ids received on the control port, in order. */
    val commands = CopyOnWriteArrayList<Int>()
    /** Console command lines received. */
    val consoleLines = CopyOnWriteArrayList<String>()
    @Volatile var jobFile: String? = null
    val blocks = ByteArrayOutputStream()
    private var nextBlock = 0
    /** The job id (block size field) a start is answered with; 0 ends the upload. */
    var jobId = 1024
    /** Whether a start, and the upgrade mode, is accepted. */
    @Volatile var accept = true
    /** The firmware version command 6 answers with. */
    @Volatile var version = "1.2.3.40"
    /** Set once an upgrade-mode command (5) is accepted. */
    @Volatile var upgradeMode = false

    val controlPort get() = control.localPort

    fun start(): AirUnitStandIn {
        thread(isDaemon = true, name = "air-unit-control") {
            val buffer = ByteArray(65536)
            while (open) {
                val packet = DatagramPacket(buffer, buffer.size)
                try { control.receive(packet) } catch (e: Exception) { break }
                handle(buffer.copyOf(packet.length), packet.socketAddress)
            }
        }
        thread(isDaemon = true, name = "air-unit-telnet") {
            while (open) {
                val socket = try { console.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { socket.use { serveConsole(it.getInputStream().bufferedReader(), it.getOutputStream()) } }
            }
        }
        return this
    }

    fun close() {
        open = false
        control.close()
        console.close()
    }

    private fun handle(frame: ByteArray, from: SocketAddress) {
        val codec = ProtocolSettings.codec
        if (frame.size < 14 || !codec.isValid(frame)) return
        val messageType = frame[10].toInt() and 0xff
        val command = frame[11].toInt() and 0xff
        if (messageType != 111) return
        val data = codec.extract(codec.readLength(frame), frame)
        commands += command
        val answer: ByteArray = when (command) {
            2 -> {
                jobFile = String(data, Charsets.UTF_8)
                synchronized(blocks) { blocks.reset() }
                nextBlock = 0
                byteArrayOf(if (accept) 1 else 0, jobId.toByte(), (jobId shr 8).toByte())
            }
            3 -> {
                val blockId = (data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8)
                val code = when (blockId) {
                    nextBlock -> { synchronized(blocks) { blocks.write(data, 2, data.size - 2) }; nextBlock++; 0 }
                    nextBlock - 1 -> 3 // PACK_REPEAT
                    else -> -1 // ERR_PACK_NUM
                }
                byteArrayOf(code.toByte(), blockId.toByte(), (blockId shr 8).toByte())
            }
            4 -> {
                val length = (data[0].toInt() and 0xff) or ((data[1].toInt() and 0xff) shl 8) or
                    ((data[2].toInt() and 0xff) shl 16) or ((data[3].toInt() and 0xff) shl 24)
                val md5 = String(data, 4, data.size - 4, Charsets.UTF_8)
                val received = synchronized(blocks) { blocks.toByteArray() }
                byteArrayOf(if (length == received.size && md5 == md5Hex(received)) 0 else -7) // ERR_CHECK_SUM
            }
            5 -> {
                if (accept) upgradeMode = true
                byteArrayOf(if (accept) 0 else -1) // OK or ERR_PACK_NUM
            }
            6 -> version.toByteArray(Charsets.UTF_8)
            else -> return
        }
        val reply = ProtocolSettings().apply {
            protocolType = SiyiProtocolVersion.V3.getValue()
            crcType = 2
            setSenderId(CheckVerifyCodeResponseType.Transmission)
            setReceiverId(CheckVerifyCodeResponseType.ParamAdTool)
            this.messageType = 111
            commandId = command
            setData(answer)
        }.toBytes()
        runCatching { control.send(DatagramPacket(reply, reply.size, from)) }
    }

    private fun serveConsole(input: java.io.BufferedReader, out: java.io.OutputStream) {
        fun send(text: String) { out.write(text.toByteArray()); out.flush() }
        // the client opens with a line before the console's login prompt
        input.readLine() ?: return
        send("air login: ")
        val login = input.readLine()?.trim() ?: return
        send("Password: ")
        val pass = input.readLine()?.trim() ?: return
        if (login != user || pass != password) {
            send("Login incorrect\n")
            return
        }
        send("# ")
        while (open) {
            val line = input.readLine()?.trim() ?: break
            consoleLines += line
            val reply = if (line.startsWith("md5sum ")) {
                val path = line.removePrefix("md5sum ").trim()
                val file = File(otaDir, path.removePrefix("/data/ota/"))
                if (path.startsWith("/data/ota/") && file.isFile) "${md5Hex(file.readBytes())}  $path"
                else "md5sum: $path: No such file or directory"
            } else if (line.isEmpty()) "" else "sh: ${line.substringBefore(' ')}: not found"
            send(reply + "\n# ")
        }
    }

    private fun md5Hex(bytes: ByteArray) =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
