/*
 * Renders the given map controller through ComposeTextUtils.mapViewContent, deferred as a
 * (Composer, Int) -> Unit.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import mapview.MapController
import flightsetting.ui.ComposeTextUtils

class MapViewContent(
    private val mapView: MapController,
    private val changed: Int
) : (Composer, Int) -> Unit {

     override fun invoke(composer: Composer, changedFlags: Int) {
        // Passes the captured changed value with bit 1 set, not changedFlags.
        ComposeTextUtils.mapViewContent(mapView, composer, updateChangedFlags(changed or 1))
    }
}
