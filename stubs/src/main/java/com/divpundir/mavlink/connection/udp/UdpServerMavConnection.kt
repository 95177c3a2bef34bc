// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection.udp

import com.divpundir.mavlink.api.MavDialect
import com.divpundir.mavlink.connection.AbstractMavConnection
import com.divpundir.mavlink.connection.MavConnection
import com.divpundir.mavlink.connection.StreamMavConnection
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import java.util.concurrent.atomic.AtomicReference

/**
 * A UDP link that listens on [port] and answers whoever sent the latest datagram (frames sent before anyone
 * spoke are dropped). Java: `UdpServerMavConnectionKt.UdpServerMavConnection(port, dialect)`.
 */
fun UdpServerMavConnection(port: Int, dialect: MavDialect): MavConnection = UdpServerConnection(port, dialect)

private class UdpServerConnection(
    private val port: Int,
    private val dialect: MavDialect,
) : AbstractMavConnection() {

    override fun open(): MavConnection {
        val socket = DatagramSocket(InetSocketAddress(port))
        val peer = AtomicReference<SocketAddress?>(null)
        return StreamMavConnection(
            DatagramInputStream(socket) { packet -> peer.set(packet.socketAddress) },
            { frame -> peer.get()?.let { socket.send(DatagramPacket(frame, frame.size, it)) } },
            socket,
            dialect,
        )
    }
}
