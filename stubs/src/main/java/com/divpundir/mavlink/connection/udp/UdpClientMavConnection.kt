// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection.udp

import com.divpundir.mavlink.api.MavDialect
import com.divpundir.mavlink.connection.AbstractMavConnection
import com.divpundir.mavlink.connection.MavConnection
import com.divpundir.mavlink.connection.StreamMavConnection
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress

/**
 * A UDP link to a vehicle at [host]:[port] from an ephemeral local port; each frame is one datagram.
 * Java: `UdpClientMavConnectionKt.UdpClientMavConnection(host, port, dialect)`.
 */
fun UdpClientMavConnection(host: String, port: Int, dialect: MavDialect): MavConnection =
    UdpClientConnection(host, port, dialect)

private class UdpClientConnection(
    private val host: String,
    private val port: Int,
    private val dialect: MavDialect,
) : AbstractMavConnection() {

    override fun open(): MavConnection {
        val socket = DatagramSocket()
        try {
            socket.connect(InetSocketAddress(host, port))
        } catch (e: Exception) {
            socket.close()
            throw e
        }
        return StreamMavConnection(
            DatagramInputStream(socket),
            { frame -> socket.send(DatagramPacket(frame, frame.size)) },
            socket,
            dialect,
        )
    }
}
