/*
 * Drives RemoteControlProxy.setMultiInterconnection against ServiceSide, a local Binder that
 * decodes the transaction itself and records what arrived. The proxy's remote is assigned
 * directly, so no service is bound. One test checks the transaction code, and checks that a
 * MultiInterconnection with a null field crosses the parcel unchanged. The other test checks that
 * an exception written into the reply is rethrown by the proxy.
 */
package biz.selrevio.pilot.rcuservice

import android.app.Application
import android.os.Binder
import android.os.Parcel
import biz.selrevio.protocol.bu.rcu.InterconnectionMode
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import biz.selrevio.protocol.bu.rcu.MultiSupportFunctionType
import biz.selrevio.protocol.bu.rcu.PlaneMode
import biz.selrevio.protocol.bu.rcu.RepeatEnMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The IRemoteControl proxy transacts into a binder that reads the call as RemoteControlStub does
 * (token, code, typed object through the class's creator); RemoteControlStub itself needs
 * RemoteControlImpl, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteControlProxyTest {

    private class ServiceSide(val fail: Boolean) : Binder() {
        var code = 0
        var received: MultiInterconnection? = null

        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // enforceInterface throws unless the proxy wrote this interface token first, so a
            // wrong descriptor fails the test instead of being read as data.
            data.enforceInterface("biz.selrevio.pilot.rcuservice.IRemoteControl")
            this.code = code
            received = data.readTypedObject(MultiInterconnection.CREATOR)
            if (fail) {
                // The exception goes into the reply parcel; the proxy reads it back and throws an
                // IllegalStateException with the same message.
                reply!!.writeException(IllegalStateException("rejected"))
            } else {
                reply!!.writeNoException()
            }
            return true
        }
    }

    @Test
    fun interconnectionCrossesTheBinderWithItsOptionalParts() {
        val service = ServiceSide(fail = false)
        val proxy = RemoteControlProxy().apply { remote = service }
        val sent = MultiInterconnection(
            InterconnectionMode.MULTI_CONTROL, PlaneMode.VICE, RepeatEnMode.OPEN, null,
            MultiSupportFunctionType.MULTI_REPLAY_REPEAT,
        )

        proxy.setMultiInterconnection(sent)

        assertEquals(68, service.code)
        assertEquals(sent, service.received)
        // repeatBindDestDev received the null fourth constructor argument. readTypedObject
        // restores it as null, so nullable parts survive the round trip.
        assertEquals(null, service.received!!.repeatBindDestDev)
    }

    @Test
    fun exceptionWrittenByTheServiceIsThrownByTheProxy() {
        val proxy = RemoteControlProxy().apply { remote = ServiceSide(fail = true) }

        val e = assertThrows(IllegalStateException::class.java) {
            proxy.setMultiInterconnection(MultiInterconnection(InterconnectionMode.OFF, PlaneMode.MAIN, null, null, null))
        }
        assertEquals("rejected", e.message)
    }
}
