package biz.selrevio.protocol.streampusher

import android.app.Application
import app.camera.CodecType
import biz.selrevio.camera.PushConnectionLogger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The stream pusher as the camera connection makes, starts, stops and releases it
 * (StreamPushStarter, SwitchingFlowCollector). Its native library (libsiyiprotocol) cannot load on
 * the host: the shadow below stands in for it, hands out handles, keeps the calls made on them and
 * the connect listener, through which the test reports a lost push connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [AndroidStreamPusherTest.ShadowPusher::class])
class AndroidStreamPusherTest {

    @Implements(AndroidStreamPusher::class)
    class ShadowPusher {
        companion object {
            @JvmField val calls = CopyOnWriteArrayList<String>()
            @JvmField val handles = AtomicLong()
            @JvmField var listener: PushConnectListener? = null

            @JvmStatic
            @Implementation
            fun __staticInitializer__() {
                // no library to load
            }
        }

        @Implementation
        protected fun nativeInit(type: Int, url: String, mimeType: Int, width: Int, height: Int): Long =
            handles.incrementAndGet().also { calls += "init $it" }

        @Implementation
        protected fun nativeSetListener(listener: PushConnectListener) {
            ShadowPusher.listener = listener
        }

        @Implementation
        protected fun nativeStart(handle: Long): Int = 0.also { calls += "start $handle" }

        @Implementation
        protected fun nativeStop(handle: Long) {
            calls += "stop $handle"
        }

        @Implementation
        protected fun nativeRelease(handle: Long) {
            calls += "release $handle"
        }

        @Implementation
        protected fun nativePushVideo(handle: Long, data: ByteArray, length: Int, timestamp: Long, isKeyFrame: Boolean) {
        }
    }

    @Before
    fun reset() {
        ShadowPusher.calls.clear()
        ShadowPusher.listener = null
    }

    /** A pusher stopped and released while it waits to reconnect makes no new handle and starts nothing. */
    @Test
    fun aPusherStoppedDuringTheReconnectDelayIsNotStartedAgain() {
        val pusher = AndroidStreamPusher(StreamPusherConfig(PushProtocol.RTMP, "rtmp://127.0.0.1/live/a", CodecType.H264, 1280, 720), PushConnectionLogger)
        val handle = pusher.nativeHandle
        assertEquals(0, pusher.startStream())
        ShadowPusher.listener!!.onConnect(true)
        ShadowPusher.listener!!.onConnect(false)
        val end = System.currentTimeMillis() + 2000
        while ("release $handle" !in ShadowPusher.calls) check(System.currentTimeMillis() < end) { "${ShadowPusher.calls}" }

        pusher.stopStream()
        pusher.releaseStream()
        Thread.sleep(4000)
        assertEquals(listOf("init $handle", "start $handle", "stop $handle", "release $handle"), ShadowPusher.calls.toList())
        assertEquals(0L, pusher.nativeHandle)
    }
}
