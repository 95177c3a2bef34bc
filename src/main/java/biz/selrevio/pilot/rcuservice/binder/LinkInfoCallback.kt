/*
 * A function object that forwards a captured LinkInfo to notifyLinkInfo on each RemoteCallback it
 * is invoked with.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.LinkInfo
import app.rcu.callback.RemoteCallback

internal class LinkInfoCallback(private val info: LinkInfo) : (RemoteCallback) -> Unit {
  override fun invoke(value: RemoteCallback) {
    value.notifyLinkInfo(info)
  }
}
