/*
 * Wraps a non-null frequency band so one broadcast delivers it to each RemoteCallback through
 * onImageTransFrequencyBand.
 */
package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import app.rcu.callback.RemoteCallback

/** Invokes a callback with an ImageTransFrequencyBand result. */
class FrequencyBandResultInvoker(private val result: ImageTransFrequencyBand) : (RemoteCallback) -> Unit {
    override fun invoke(cb: RemoteCallback) = cb.onImageTransFrequencyBand(result)
}
