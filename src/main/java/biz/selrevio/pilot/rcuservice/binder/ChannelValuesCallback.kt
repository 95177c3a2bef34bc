/*
 * A function object that hands a fixed ChannelValue list to notifyListEight on each RemoteCallback
 * it is applied to.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ChannelValue
import app.rcu.callback.RemoteCallback

internal class ChannelValuesCallback(private val data: List<ChannelValue>) :
  (RemoteCallback) -> Unit {
  override fun invoke(value: RemoteCallback) {
    value.notifyListEight(data)
  }
}
