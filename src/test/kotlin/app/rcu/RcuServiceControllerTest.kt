/*
 * Exercises RcuServiceController against a Binder that Robolectric hands out for the
 * remote-control service's component name. Constructing the controller and idling the main looper
 * binds it to that binder. ServiceSide records each transaction code in order and keeps the
 * callback binder sent with code 1. For the query codes, it pushes an answer back through a
 * RemoteCallbackProxy aimed at that callback, and the controller uses the answer to complete its
 * pending request. Tests that need an already bound controller go through connectedController.
 * Several tests also build their own proxy on the stored callback, acting as the service sending
 * unprompted updates.
 */
package app.rcu

import android.app.Application
import android.content.ComponentName
import android.os.Binder
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.rcu.callback.RemoteCallbackProxy
import biz.selrevio.pilot.rcuservice.RemoteControlProxy
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.FrequencyPoint
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.ProtectType
import biz.selrevio.protocol.bu.rcu.RCChannel
import biz.selrevio.protocol.bu.rcu.StickMode
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rclistener.ReceiverListener

/**
 * The app-side client binds to the remote-controller service and gets its answers back through
 * the callback binder: RemoteCallbackProxy transacts into RemoteCallbackStub, which unpacks each
 * code into the client. The service side here is a binder that reads the IRemoteControl calls the
 * way RemoteControlStub does (RemoteControlImpl, behind the real stub, is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RcuServiceControllerTest {

    /** Registers the callback (code 1) and answers the stick-mode request (code 7) with USA. */
    private class ServiceSide : Binder() {
        /**
         * Set by code 1. Every answer branch below aims its proxy at this binder, so registration
         * has to reach the service before any query does.
         */
        var callback: IBinder? = null
        /**
         * Codes in arrival order. The tests compare this list with the exact calls each controller
         * method is expected to make.
         */
        val codes = mutableListOf<Int>()

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // Throws unless the parcel starts with this interface token, so each recorded call
            // also shows that the client wrote the right descriptor.
            data.enforceInterface("biz.selrevio.pilot.rcuservice.IRemoteControl")
            // Recorded before the switch, so a code with no branch still appears in the list.
            codes += code
            when (code) {
                // In this same-process binding, the object read back is the controller itself,
                // which the bind test checks with assertSame.
                1 -> callback = data.readStrongBinder()
                // Each answer goes out inside the request's own transaction, on a fresh proxy
                // pointed at the registered callback.
                7 -> RemoteCallbackProxy().apply { remote = callback }.onStickMode(StickMode.USA)
                52 -> RemoteCallbackProxy().apply { remote = callback }.notifyChannel15Mode(Channel15Mode.SINGLE_AXIS)
                60 -> RemoteCallbackProxy().apply { remote = callback }.onFrequencyPoint(FrequencyPoint.CHANNEL_3)
                // Reads one int flag from the request. Nonzero yields a DeviceInfo with a version
                // string, and zero yields one whose rcuVer is null. The device-info test expects
                // fetchDeviceInfo(resend = true) to send nonzero.
                42 -> RemoteCallbackProxy().apply { remote = callback }.onDeviceInfo(DeviceInfo(rcuVer = if (data.readInt() != 0) "V1.2.3" else null))
                100 -> RemoteCallbackProxy().apply { remote = callback }.onImageTransIp(ImageTransIP("127.0.0.1", "127.0.0.2"))
            }
            // Written for every code, including ones without a branch, so the client can always
            // read the no-exception header that precedes a result.
            reply!!.writeNoException()
            // Claims every code as handled instead of passing it to Binder's default handling.
            return true
        }
    }

    private lateinit var app: Application
    /**
     * JUnit builds a new test instance per test, so the recorded codes and callback start empty
     * each time.
     */
    private val serviceSide = ServiceSide()

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // Makes bindService for this component connect to serviceSide. The connection is only
        // delivered once the main looper runs.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, "biz.selrevio.pilot.rcuservice.RemoteControlService"), serviceSide,
        )
    }

    /**
     * Returns a controller whose bind has completed. By then code 1 is already in
     * serviceSide.codes, which the code lists in the tests start with.
     */
    private fun connectedController(): RcuServiceController {
        val controller = RcuServiceController(app)
        // Delivers the service connection that the constructor's bind queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    @Test
    fun bindRegistersTheClientAndTheStickModeAnswerComesBackThroughTheCallbackStub() {
        val controller = RcuServiceController(app)
        val connected = mutableListOf<Boolean>()
        // The listener is added before idling, so it sees the connect event.
        controller.connectionCallbacks.value.add { connected += it }
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one true: a single connect and no disconnect.
        assertEquals(listOf(true), connected)
        // The controller wraps the raw binder in the generated proxy type rather than using the
        // binder object directly.
        assertTrue(controller.service is RemoteControlProxy)
        // The registered callback is the controller itself.
        assertSame(controller, serviceSide.callback)

        // Sends code 7 and suspends until the callback's answer completes the request.
        val mode = runBlocking { controller.getStickMode() }

        assertEquals(StickMode.USA, mode)
        // Only registration and the stick-mode request reach the service, in that order.
        assertEquals(listOf(1, 7), serviceSide.codes)
    }

    @Test
    fun aRequestWithTheServiceGoneAnswersNullInsteadOfWaitingForever() {
        val controller = connectedController()
        // After release, no reply to a request can arrive, so getStickMode has to give up instead
        // of waiting.
        controller.release()

        // The 2000 ms limit turns a hang into a failure. A null answer within it is the passing
        // case.
        val mode = runBlocking { withTimeout(2000) { controller.getStickMode() } }

        assertNull(mode)
        // No code 7 went out, so the null answer came without asking the service.
        assertEquals(listOf(1), serviceSide.codes)
    }

    @Test
    fun connectionStatusFlagsArriveInTheOrderTheServiceSendsThem() {
        val controller = connectedController()
        // The test pushes updates itself through the callback the controller registered, as the
        // service would.
        val callback = RemoteCallbackProxy().apply { remote = serviceSide.callback }

        // The argument order maps to rcuOnline, imgOnline and uLogEnabled. Using true, false, true
        // makes a swap of either adjacent pair visible.
        callback.onStatusFlags(true, false, true)

        assertTrue(controller.rcuOnline.value)
        assertFalse(controller.imgOnline.value)
        assertTrue(controller.uLogEnabled.value)
    }

    @Test
    fun protectFlagTravelsAheadOfItsListAndANullListStaysNull() {
        val controller = connectedController()
        val callback = RemoteCallbackProxy().apply { remote = serviceSide.callback }
        val info = OOCProtectInfo(RCChannel.CHANNEL_3, ProtectType.CUSTOM, 1500)

        // Set by hand where a protect-info request would set it. onFlaggedList completes it with
        // the list and flag as a Pair.
        controller.controlProtectDeferred = CompletableDeferred()
        callback.onFlaggedList(listOf(info), true)
        // getCompleted throws if the deferred is still open, so this also shows the callback
        // completed it before returning.
        assertEquals(Pair(listOf(info), true), controller.controlProtectDeferred!!.getCompleted())

        // A fresh deferred is needed because a completed one cannot be completed again.
        controller.controlProtectDeferred = CompletableDeferred()
        // A null list must arrive as null, not as an empty list.
        callback.onFlaggedList(null, false)
        assertEquals(Pair(null, false), controller.controlProtectDeferred!!.getCompleted())
    }

    @Test
    fun deviceInfoAndImageTransIpRequestsAreAnsweredThroughTheCallback() {
        val controller = connectedController()

        // resend = true makes the request carry a nonzero flag, so ServiceSide answers with a
        // version string.
        val info = runBlocking { controller.fetchDeviceInfo(resend = true) }
        val ip = runBlocking { controller.getImageTransIp() }

        assertEquals("V1.2.3", info?.rcuVer)
        // skyIp is the second string ServiceSide passes to ImageTransIP.
        assertEquals("127.0.0.2", ip?.skyIp)
        // One transaction per request: 42 for device info, 100 for the image-transmission address.
        assertEquals(listOf(1, 42, 100), serviceSide.codes)
    }

    @Test
    fun systemSettingQueriesGoOutAsTheirBinderCallsAndTheAnswersComeBack() {
        val controller = connectedController()

        val mode = runBlocking { controller.requestChannel15Mode() }
        val point = runBlocking { controller.requestFrequencyPoint() }

        assertEquals(Channel15Mode.SINGLE_AXIS, mode)
        assertEquals(FrequencyPoint.CHANNEL_3, point)
        // Each query maps to one binder code: 52 for the channel-15 mode and 60 for the frequency
        // point.
        assertEquals(listOf(1, 52, 60), serviceSide.codes)
    }

    @Test
    fun receiverConnectPushIsToldToAddedReceiverListenersUntilRemoved() {
        val controller = connectedController()
        val callback = RemoteCallbackProxy().apply { remote = serviceSide.callback }
        val told = mutableListOf<Boolean>()
        val listener = ReceiverListener { told += it }

        controller.addReceiverListener(listener)
        // The second add of the same listener must not register a second copy.
        controller.addReceiverListener(listener)
        // A single true in the list shows that the duplicate add was ignored.
        callback.setFlagOne(true)
        controller.removeReceiverListener(listener)
        // The false sent after removal must not reach the listener.
        callback.setFlagOne(false)

        assertEquals(listOf(true), told)
    }
}
