// Stand-in written for this project: replacement of the unserved mavlink-kotlin library.
@file:Suppress("INAPPLICABLE_JVM_NAME")

package com.divpundir.mavlink.connection

import com.divpundir.mavlink.api.MavFrame
import com.divpundir.mavlink.api.MavMessage
import java.io.Closeable
import java.io.IOException

/** A source of decoded frames. */
interface MavFrameIterator {

    /** Blocks until the next frame whose message the dialect knows and whose checksum is valid. */
    @Throws(IOException::class)
    fun next(): MavFrame<MavMessage<*>>
}

/**
 * A blocking MAVLink link. [connect] opens it, [next] reads and the send functions write one frame each.
 * Java sees the send functions under the names the Kotlin compiler gives unsigned parameters
 * (`sendV1_IDQfYZY(byte, byte, MavMessage)` ...).
 */
interface MavConnection : MavFrameIterator, Closeable {

    @Throws(IOException::class)
    fun connect()

    @Throws(IOException::class)
    @JvmName("sendV1_IDQfYZY")
    fun sendV1(systemId: UByte, componentId: UByte, payload: MavMessage<*>)

    @Throws(IOException::class)
    @JvmName("sendUnsignedV2_IDQfYZY")
    fun sendUnsignedV2(systemId: UByte, componentId: UByte, payload: MavMessage<*>)

    @Throws(IOException::class)
    @JvmName("sendSignedV2_Ndr1L8U")
    fun sendSignedV2(
        systemId: UByte,
        componentId: UByte,
        payload: MavMessage<*>,
        linkId: UByte,
        timestamp: UInt,
        secretKey: ByteArray,
    )
}
