// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection.tcp

import com.divpundir.mavlink.api.MavDialect
import com.divpundir.mavlink.connection.AbstractMavConnection
import com.divpundir.mavlink.connection.MavConnection
import com.divpundir.mavlink.connection.StreamMavConnection
import java.io.BufferedInputStream
import java.net.InetSocketAddress
import java.net.Socket

/**
 * A TCP link to [host]:[port]. Java: `TcpClientMavConnectionKt.TcpClientMavConnection(host, port, dialect)`.
 */
fun TcpClientMavConnection(host: String, port: Int, dialect: MavDialect): MavConnection =
    TcpClientConnection(host, port, dialect)

private class TcpClientConnection(
    private val host: String,
    private val port: Int,
    private val dialect: MavDialect,
) : AbstractMavConnection() {

    override fun open(): MavConnection {
        val socket = Socket()
        try {
            socket.connect(InetSocketAddress(host, port), CONNECT_TIMEOUT_MS)
        } catch (e: Exception) {
            socket.close()
            throw e
        }
        val output = socket.getOutputStream()
        return StreamMavConnection(
            BufferedInputStream(socket.getInputStream()),
            { frame ->
                output.write(frame)
                output.flush()
            },
            socket,
            dialect,
        )
    }

    private companion object {
        const val CONNECT_TIMEOUT_MS = 5_000
    }
}
