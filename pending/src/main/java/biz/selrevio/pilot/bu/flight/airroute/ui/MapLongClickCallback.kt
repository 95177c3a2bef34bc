/*
 * Handles a long press on the map by placing one fly-here marker at the pressed point. It does
 * this only while not editing and while the fly connection state is true. The previous marker is
 * removed first, and the new one is stored in the shared state that MarkerClickCallback compares
 * against to open the fly-here dialog.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.airroute.map.createMarkerBitmap
import com.reebot.unigcs.R
import app.log.Log2
import mapapi.MapController
import mapapi.Marker

internal class MapLongClickCallback(
    private val flyConnectionState: State<Boolean>,
    private val context: Context,
    private val density: Density,
    private val mapView: MapController,
    private val currentIsInEdit: State<Boolean>,
    private val flyCurrentPosMarker: MutableState<Marker?>
) : (LatLng) -> Unit {
    override operator fun invoke(it: LatLng) {
        if (!currentIsInEdit.value && flyConnectionState.value) {
            Log2.debug(
                "isInEdit: " + "${it.latitude} ${it.longitude}",
                tag = "OnMapLongClickListener"
            )
            flyCurrentPosMarker.value?.remove()

            val markerOptions = createMarkerOptions(context.getString(R.string.fly_here))
            markerOptions.apply {
                // The 20 is taken as pixels and turned into a dp value, so at density 2 the icon
                // size becomes 10.
                icon = createMarkerBitmap("F", with(density) { 20.toDp().value.toInt() })
                position = LatLng(it.latitude, it.longitude)
            }
            flyCurrentPosMarker.value = mapView.addMarker(markerOptions)
            flyCurrentPosMarker.value?.tag = "flyCurrentMarker"

            flyCurrentPosMarker.value?.showInfoWindow()
        }
    }
}
