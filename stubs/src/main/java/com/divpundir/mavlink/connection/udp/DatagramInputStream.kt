// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection.udp

import java.io.InputStream
import java.net.DatagramPacket
import java.net.DatagramSocket

/** Reads the datagrams received on [socket] as one byte stream; [onPacket] sees each datagram first. */
internal class DatagramInputStream(
    private val socket: DatagramSocket,
    private val onPacket: (DatagramPacket) -> Unit = {},
) : InputStream() {

    private val buffer = ByteArray(65_535)
    private var position = 0
    private var end = 0

    private fun fill() {
        while (position >= end) {
            val packet = DatagramPacket(buffer, buffer.size)
            socket.receive(packet)
            onPacket(packet)
            position = 0
            end = packet.length
        }
    }

    override fun read(): Int {
        fill()
        return buffer[position++].toInt() and 0xFF
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        if (len == 0) return 0
        fill()
        val count = minOf(len, end - position)
        buffer.copyInto(b, off, position, position + count)
        position += count
        return count
    }

    override fun available(): Int = end - position

    override fun close() {
        socket.close()
    }
}
