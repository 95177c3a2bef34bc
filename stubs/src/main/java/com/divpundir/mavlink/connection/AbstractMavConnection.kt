// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
package com.divpundir.mavlink.connection

import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.MavMessage
import java.io.IOException

/**
 * A connection that can be (re)opened: [connect] closes any previous link and opens a new one through
 * [open]; reading and sending go to the link opened last.
 */
abstract class AbstractMavConnection : MavConnection {

    @Volatile
    private var current: MavConnection? = null

    @Throws(IOException::class)
    protected abstract fun open(): MavConnection

    override fun connect() {
        synchronized(this) {
            current?.close()
            current = null
            val opened = open()
            opened.connect()
            current = opened
        }
    }

    private fun link(): MavConnection = current ?: throw IOException("Connection is not open")

    override fun next(): MavFrame<MavMessage<*>> = link().next()

    // The send functions are named explicitly so that Java subclasses see real (non-bridge) implementations.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("sendV1_IDQfYZY")
    override fun sendV1(systemId: UByte, componentId: UByte, payload: MavMessage<*>) =
        link().sendV1(systemId, componentId, payload)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("sendUnsignedV2_IDQfYZY")
    override fun sendUnsignedV2(systemId: UByte, componentId: UByte, payload: MavMessage<*>) =
        link().sendUnsignedV2(systemId, componentId, payload)

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("sendSignedV2_Ndr1L8U")
    override fun sendSignedV2(
        systemId: UByte,
        componentId: UByte,
        payload: MavMessage<*>,
        linkId: UByte,
        timestamp: UInt,
        secretKey: ByteArray,
    ) = link().sendSignedV2(systemId, componentId, payload, linkId, timestamp, secretKey)

    override fun close() {
        val closing = synchronized(this) { current.also { current = null } }
        closing?.close()
    }
}
