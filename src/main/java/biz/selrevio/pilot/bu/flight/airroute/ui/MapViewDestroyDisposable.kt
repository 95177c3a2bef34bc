/*
 * Compose effect result that, when disposed, sends ON_DESTROY to the map controller with null as
 * the second argument.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.DisposableEffectResult
import map.LifecycleEvent
import map.MapController

class MapViewDestroyDisposable(
    private val mapView: MapController,
) : DisposableEffectResult {
    override fun dispose() {
        mapView.dispatchLifecycleEvent(LifecycleEvent.ON_DESTROY, null)
    }
}
