/*
 * Forwards each chosen OutputMode to setMapType on the captured map controller.
 */
package biz.selrevio.pilot.app.compose.telemetry

import mapview.MapController
import mapview.OutputMode

class SetMapTypeAction(
    private val mapView: MapController
) : (OutputMode) -> Unit {

    override fun invoke(mapType: OutputMode) {
        mapView.setMapType(mapType)
    }
}
