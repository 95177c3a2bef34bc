package biz.selrevio.pilot.rcuservice

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import android.os.Parcel
import androidx.test.core.app.ApplicationProvider
import app.rcu.RcuServiceController
import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.pilot.rcuservice.binder.RemoteControlImpl
import biz.selrevio.port.SerialPortCommunication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import standin.rcu.RcuSerialStandIn

/**
 * The controller's hardware (RcuSerialStandIn on a pty), RemoteControlService created by
 * Robolectric on it (its serial path redirected to the pty by SerialPortRedirect) and the app-side
 * RcuServiceController bound to it ([bindClient]; otherwise the test lets the app's repository
 * bind its own and hands it to [adopt]). [controllerState] sets the controller up before the link
 * comes up, for what the service reads once on connecting. The service runs in its own process on
 * a device, so the app side gets its binder as a remote one: every call goes through
 * RemoteControlProxy and the real RemoteControlStub. close() unbinds, destroys the service, ends
 * the relay and closes the port.
 */
class RcuServiceFixture(bindClient: Boolean = true, controllerState: RcuSerialStandIn.() -> Unit = {}) : AutoCloseable {
    val app: Application = ApplicationProvider.getApplicationContext()
    val standIn = RcuSerialStandIn().apply(controllerState).start()
    val service: ServiceController<RemoteControlService>
    lateinit var client: RcuServiceController
        private set
    /** The binder the service hands out (its own object). */
    val binder: RemoteControlImpl

    /** A binder of another process: no local interface, transactions handed to the service's binder. */
    private class RemoteBinder(private val target: IBinder) : Binder() {
        override fun queryLocalInterface(descriptor: String): IInterface? = null
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean =
            target.transact(code, data, reply, flags)
    }

    init {
        SerialPortRedirect.target = standIn.path
        service = Robolectric.buildService(RemoteControlService::class.java).create()
        binder = service.get().onBind(Intent()) as RemoteControlImpl
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RemoteControlService::class.java), RemoteBinder(binder),
        )
        if (bindClient) {
            client = RcuServiceController(app)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Takes the client the app made, so close() unbinds it. */
    fun adopt(client: RcuServiceController) {
        this.client = client
    }

    override fun close() {
        if (::client.isInitialized) client.release()
        val port = (binder.controller as? RcuController)?.remoteControlClient?.communication as? SerialPortCommunication
        service.destroy()
        standIn.close()
        port?.port?.close()
        SerialPortRedirect.target = null
        shadowOf(Looper.getMainLooper()).idle()
    }
}
