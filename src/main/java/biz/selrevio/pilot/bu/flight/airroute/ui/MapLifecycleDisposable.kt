/*
 * Compose effect result that undoes two registrations when the effect is disposed. It removes the
 * map observer from the lifecycle and unregisters the callbacks from the context.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class MapLifecycleDisposable(
    private val lifecycle: Lifecycle,
    private val mapLifecycleObserver: LifecycleEventObserver,
    private val context: Context,
    private val callbacks: ComponentCallbacks,
) : DisposableEffectResult {
    /**
     * The caller must have registered these same instances, because removal is by the objects
     * passed in.
     */
    override fun dispose() {
        lifecycle.removeObserver(mapLifecycleObserver)
        context.unregisterComponentCallbacks(callbacks)
    }
}
