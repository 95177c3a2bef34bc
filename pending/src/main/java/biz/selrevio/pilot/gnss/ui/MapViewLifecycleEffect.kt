/*
 * Setup body for a DisposableEffect that ties the map controller to the host lifecycle and to the
 * context's component callbacks. It registers a LifecycleForwarder, built from the previous state
 * and the map, with the lifecycle. It also registers a ComponentCallbacksAdapter with the context.
 * It then returns an ObserverDisposable holding the lifecycle, the context and both registered
 * objects.
 */
package biz.selrevio.pilot.gnss.ui

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import biz.selrevio.pilot.app.compose.telemetry.ComponentCallbacksAdapter
import biz.selrevio.pilot.app.compose.telemetry.LifecycleForwarder
import biz.selrevio.pilot.app.compose.telemetry.ObserverDisposable
import map.MapController

class MapViewLifecycleEffect(
    private val mapView: MapController,
    private val previousState: MutableState<*>,
    private val lifecycle: Lifecycle,
    private val context: Context
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = LifecycleForwarder(previousState, mapView, 1)
        val callbacks = ComponentCallbacksAdapter(mapView, 1)
        // Both registrations happen on every invoke, and the returned disposable is the only place
        // that keeps them.
        lifecycle.addObserver(lifecycleObserver)
        context.registerComponentCallbacks(callbacks)
        return ObserverDisposable(lifecycle, lifecycleObserver, context, callbacks, 1)
    }
}
