/*
 * Builds a new IndexedViewModelHolderC bound to the view model on each call, returned as a
 * GnssEventCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import listener.GnssEventCallback

// Creates the view model's GnssEventCallback instance.
internal class GnssSourceProvider(
    private val model: GNSSViewModel,
) : Function0<GnssEventCallback> {
    override fun invoke(): GnssEventCallback {
        return IndexedViewModelHolderC(model, 0)
    }
}
