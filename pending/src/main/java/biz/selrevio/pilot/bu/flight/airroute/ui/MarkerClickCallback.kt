/*
 * Routes marker taps. A marker whose tag is a UShort is treated as a mission item and made the
 * current item, a tap on the stored fly-here marker opens its dialog, and any other marker is
 * ignored.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel
import app.log.Log2
import mapapi.Marker

internal class MarkerClickCallback(
    private val airRouteViewModel: AirRouteViewModel,
    private val showInfoMarker: MutableState<Marker?>,
    private val flyCurrentPosMarker: MutableState<Marker?>,
    private val showFlyHereDialog: MutableState<Boolean>
) : (Marker) -> Unit {
    override operator fun invoke(marker: Marker) {
        // Mission item markers carry their sequence number as tag
        if (marker.tag is UShort) {
            marker.hideInfoWindow()
            // Clearing the tracked info marker leaves no info window state behind once a mission
            // item is selected.
            showInfoMarker.value = null

            val seq = (marker.tag) as UShort
            Log2.debug(
                "marker click, seq: $seq",
                tag = "OnMapLongClickListener"
            )

            airRouteViewModel.setMissionCurrent(seq.toUInt())
        } else if (flyCurrentPosMarker.value == marker) {
            showFlyHereDialog.value = true
        }
    }
}
