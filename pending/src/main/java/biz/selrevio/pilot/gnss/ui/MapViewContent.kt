/*
 * Binds the stored MapController through bindMapView on each invoke, passing the stored changed
 * flags with their lowest bit set instead of its own int argument.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import map.MapController
import screens.bindMapView

class MapViewContent(
    private val mapView: MapController,
    private val changed: Int
) : (Composer?, Int) -> Unit {

    override fun invoke(composer: Composer?, int: Int) {
        bindMapView(
            mapView = mapView,
            composer = composer,
            updateChangedFlags(changed or 1)
        )
    }
}
