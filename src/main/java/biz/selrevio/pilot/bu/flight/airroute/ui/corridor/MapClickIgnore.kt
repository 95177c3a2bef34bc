/*
 * A map tap callback that discards every coordinate it receives.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import biz.selrevio.map.model.LatLng

object MapClickIgnore : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        // ignore
    }
}
