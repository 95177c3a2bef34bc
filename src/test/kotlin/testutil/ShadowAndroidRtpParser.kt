/*
 * Stand-in of the RTP depacketizer's native library (libsiyiprotocol, an Android library that the host
 * JVM cannot load) for the Robolectric tests of the RTSP client: a shadow of AndroidRtpParser, named in
 * the test's @Config(shadows), that replaces the class's library load and its native methods. It
 * decodes nothing; it keeps the mime type and payload type the parser was made for and counts the RTP
 * packets (version 2, after any interleave prefix) it was handed.
 */
package testutil

import biz.selrevio.protocol.rtsp.rtp.AndroidRtpParser
import biz.selrevio.protocol.rtsp.rtp.FrameListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

@Implements(AndroidRtpParser::class)
class ShadowAndroidRtpParser {
    companion object {
        /** "mimeType/payloadType/udp" of each parser made. */
        @JvmField val parsers = CopyOnWriteArrayList<String>()
        @JvmField val packets = AtomicInteger()

        @JvmStatic
        @Implementation
        fun __staticInitializer__() {
            // no library to load
        }
    }

    @RealObject
    private lateinit var parser: AndroidRtpParser

    @Implementation
    protected fun nativeInit(isUdp: Boolean, mimeType: String, payloadType: Int, logEnabled: Boolean, listener: FrameListener) {
        parser.mNativeObj = 1
        parsers += "$mimeType/$payloadType/${if (isUdp) "udp" else "tcp"}"
    }

    @Implementation
    protected fun nativeUnPackage(data: ByteArray, length: Int) {
        val offset = if (length > 0 && data[0] == '$'.code.toByte()) 4 else 0
        if (length >= offset + 12 && (data[offset].toInt() and 0xc0) == 0x80) packets.incrementAndGet()
    }

    @Implementation
    protected fun nativeRelease() {
    }
}
