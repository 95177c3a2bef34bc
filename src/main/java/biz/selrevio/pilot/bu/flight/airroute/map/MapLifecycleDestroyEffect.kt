/*
 * Sends the map controller an ON_DESTROY event, with null as its second argument, when the owning
 * DisposableEffect is disposed.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import androidx.compose.runtime.DisposableEffectResult
import mapcore.LifecycleEvent
import mapapi.MapController

class MapLifecycleDestroyEffect(
  private val mapView: MapController,
) : DisposableEffectResult {
  public override fun dispose() {
    mapView.onLifecycleEvent(LifecycleEvent.ON_DESTROY, null)
  }
}
