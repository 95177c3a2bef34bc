/*
 * A map-tap callback that ignores the tapped point.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import biz.selrevio.map.model.LatLng

internal object TiltRouteEditEmptyClickHandler : (LatLng) -> Unit {
    override fun invoke(it: LatLng) {

    }
}
