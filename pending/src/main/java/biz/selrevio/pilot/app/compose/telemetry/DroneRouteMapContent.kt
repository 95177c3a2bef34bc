/*
 * Captures the modifier, drone position, route track and map manufacturer so droneRouteMap can be
 * called later as a (Composer, Int) -> Unit. Each invocation uses the values fixed at
 * construction.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.DroneGlobalPosition
import common.droneRouteMap
import mapview.Manufacturer

class DroneRouteMapContent(
    private val modifier: Modifier,
    private val droneGlobalPosition: DroneGlobalPosition,
    private val droneRouteLineTrack: List<LatLng>,
    private val mapManufacturer: Manufacturer,
    private val changed: Int
) : (Composer, Int) -> Unit {

     override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is not used. The captured changed value, with bit 1 set, goes
        // through updateChangedFlags instead.
        droneRouteMap(
            modifier = modifier,
            droneGlobalPosition = droneGlobalPosition,
            droneRouteLineTrack = droneRouteLineTrack,
            mapManufacturer = mapManufacturer,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
