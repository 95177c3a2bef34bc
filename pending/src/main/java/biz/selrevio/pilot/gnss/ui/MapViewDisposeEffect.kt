/*
 * Setup body for a DisposableEffect that does no work when it runs: it only builds and returns a
 * LifecycleDestroyDisposable for the map controller, with the constant 1.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import biz.selrevio.pilot.app.compose.telemetry.LifecycleDestroyDisposable
import map.MapController

class MapViewDisposeEffect(
    private val mapView: MapController
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        return LifecycleDestroyDisposable(mapView, 1)
    }
}
