/*
 * Forwards a stored Boolean to a RemoteCallback through setFlagSixtySix; a null value throws
 * NullPointerException when invoked.
 */
package biz.selrevio.pilot.rcuservice.binder

import app.rcu.callback.RemoteCallback

internal class BooleanResultCallback(private val result: Boolean?) : (RemoteCallback) -> Unit {
  override fun invoke(value: RemoteCallback) {
    value.setFlagSixtySix(result!!)
  }
}
