/*
 * Returns the same mapView, cast to View, for every Context, and p1 is ignored.
 */
package biz.selrevio.pilot.app.compose.telemetry

import android.content.Context
import android.view.View
import maps.MapController

class MapViewFactory(
    private val mapView: MapController
) : (Context) -> View {
    override fun invoke(
        p1: Context
    ): View = mapView as View
}
