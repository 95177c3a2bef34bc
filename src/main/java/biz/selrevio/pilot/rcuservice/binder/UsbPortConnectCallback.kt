/*
 * A function object that passes a captured USBaPortConnect to notifyUsbaPortConnect on each
 * RemoteCallback it is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.USBaPortConnect
import app.rcu.callback.RemoteCallback

internal class UsbPortConnectCallback(private val result: USBaPortConnect) :
  (RemoteCallback) -> Unit {
  override fun invoke(value: RemoteCallback) {
    value.notifyUsbaPortConnect(result)
  }
}
