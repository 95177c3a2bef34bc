/*
 * Ties the map controller to the host lifecycle and to system component callbacks while the effect
 * is in composition.
 */
package biz.selrevio.pilot.app.compose.telemetry

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import mapview.MapController

class MapViewLifecycleEffect(
    private val mapView: MapController,
    private val previousState: MutableState<Lifecycle.Event>,
    private val lifecycle: Lifecycle,
    private val context: Context
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        // Each effect run creates a fresh observer and callback. The same instances go to the
        // result together with the lifecycle and context, and any left registered keeps the
        // controller reachable.
        val observer = MapLifecycleObserver(previousState, mapView, 0)
        val callback = MapComponentCallbacks(mapView, 0)

        lifecycle.addObserver(observer)
        context.registerComponentCallbacks(callback)

        return MapLifecycleEffectResult(lifecycle, observer, context, callback, 0)
    }
}
