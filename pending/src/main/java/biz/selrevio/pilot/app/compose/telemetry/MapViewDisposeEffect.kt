/*
 * Effect body that sets nothing up on entry. It returns a MapViewDisposeResult holding the
 * controller, which Compose disposes when the effect leaves composition.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import mapview.MapController

class MapViewDisposeEffect(
    private val mapView: MapController
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        return MapViewDisposeResult(mapView, 0)
    }
}
