/*
 * A function object that passes a captured DownBandWidth to notifyDownBandWidth;
 * FetchDownBandWidthBroadcast builds one to broadcast a bandwidth reply.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.DownBandWidth
import app.rcu.callback.RemoteCallback

internal class DownBandWidthCallback(private val result: DownBandWidth) :
  (RemoteCallback) -> Unit {
  override fun invoke(value: RemoteCallback) {
    value.notifyDownBandWidth(result)
  }
}
