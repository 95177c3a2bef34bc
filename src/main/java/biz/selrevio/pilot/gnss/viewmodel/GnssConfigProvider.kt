/*
 * Builds a new IndexedViewModelHolderA bound to the view model on each call, returned as its
 * GnssConnectionCallback.
 */
package biz.selrevio.pilot.gnss.viewmodel

import listener.GnssConnectionCallback

// Creates the view model's GnssConnectionCallback instance.
internal class GnssConfigProvider(
    private val model: GNSSViewModel,
) : Function0<GnssConnectionCallback> {
    override fun invoke(): GnssConnectionCallback {
        return IndexedViewModelHolderA(model, 0)
    }
}
