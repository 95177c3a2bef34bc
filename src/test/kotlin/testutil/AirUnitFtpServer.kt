package testutil

import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.apache.ftpserver.FtpServer
import org.apache.ftpserver.FtpServerFactory
import org.apache.ftpserver.command.Command
import org.apache.ftpserver.command.CommandFactoryFactory
import org.apache.ftpserver.ftplet.DefaultFtpReply
import org.apache.ftpserver.ftplet.DefaultFtplet
import org.apache.ftpserver.ftplet.FtpSession
import org.apache.ftpserver.ftplet.FtpletResult
import org.apache.ftpserver.impl.DefaultFtpSession
import org.apache.ftpserver.impl.FtpIoSession
import org.apache.ftpserver.listener.ListenerFactory
import org.apache.ftpserver.usermanager.impl.BaseUser
import org.apache.ftpserver.usermanager.impl.TransferRatePermission
import org.apache.ftpserver.usermanager.impl.WritePermission

/**
 * An air unit's FTP server for tests: the served Apache FtpServer on [host]:[port] (a loopback
 * address; the image transmission's FTP port is fixed at 200 by the code) serving [home]. Like the
 * air unit it takes commands without a login (the app connects with no user): each connection is
 * logged in as the unit's user on connect. Downloads run at most [downloadRate] bytes a second
 * (0: no limit), so a test can see a transfer in progress. The unit's "log" command (which turns
 * its image-transmission log on) is answered 200 and counted in [logCommands].
 */
class AirUnitFtpServer(
    private val host: String,
    private val port: Int,
    val home: File,
    private val downloadRate: Int = 0,
) : AutoCloseable {
    val logCommands = AtomicInteger()
    private lateinit var server: FtpServer

    fun start(): AirUnitFtpServer {
        val factory = FtpServerFactory()
        val user = BaseUser().apply {
            name = "airunit"
            homeDirectory = home.absolutePath
            authorities = listOf(WritePermission(), TransferRatePermission(downloadRate, 0))
        }
        factory.addListener("default", ListenerFactory().apply { serverAddress = host; port = this@AirUnitFtpServer.port }.createListener())
        factory.commandFactory = CommandFactoryFactory().apply {
            addCommand("LOG", Command { session, _, request ->
                logCommands.incrementAndGet()
                session.write(DefaultFtpReply(200, "log on"))
            })
        }.createCommandFactory()
        factory.ftplets = hashMapOf("login" to object : DefaultFtplet() {
            override fun onConnect(session: FtpSession): FtpletResult {
                val io = DefaultFtpSession::class.java.getDeclaredField("ioSession").apply { isAccessible = true }.get(session) as FtpIoSession
                io.user = user
                io.setLogin(factory.fileSystem.createFileSystemView(user))
                return FtpletResult.DEFAULT
            }
        })
        server = factory.createServer()
        server.start()
        return this
    }

    override fun close() {
        if (::server.isInitialized && !server.isStopped) server.stop()
    }
}
