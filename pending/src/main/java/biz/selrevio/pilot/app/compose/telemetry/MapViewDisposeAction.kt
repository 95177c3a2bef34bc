/*
 * Disposes the captured map controller each time it is invoked.
 */
package biz.selrevio.pilot.app.compose.telemetry

import mapview.MapController

class MapViewDisposeAction(
    private val mapView: MapController
) : () -> Unit {

    override fun invoke() {
        mapView.dispose()
    }
}
