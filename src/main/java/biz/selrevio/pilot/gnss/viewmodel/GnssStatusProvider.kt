/*
 * Builds a new IndexedViewModelHolderB bound to the view model on each call, returned as a
 * GnssStateCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import listener.GnssStateCallback

// Creates the view model's GnssStateCallback instance.
internal class GnssStatusProvider(
    private val model: GNSSViewModel,
) : Function0<GnssStateCallback> {
    override fun invoke(): GnssStateCallback {
        return IndexedViewModelHolderB(model, 0)
    }
}
