/*
 * A map-tap callback that ignores the tapped coordinate and does nothing at all.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import biz.selrevio.map.model.LatLng

internal object NoOpMapClickHandler : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
    }
}
