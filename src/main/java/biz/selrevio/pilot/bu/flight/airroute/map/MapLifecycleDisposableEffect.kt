/*
 * Undoes a Compose DisposableEffect's setup on dispose: it detaches the map lifecycle observer
 * from the lifecycle and unregisters the component callbacks from the context.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class MapLifecycleDisposableEffect(
  private val lifecycle: Lifecycle,
  private val mapLifecycleObserver: LifecycleEventObserver,
  private val context: Context,
  private val callbacks: ComponentCallbacks,
) : DisposableEffectResult {
  public override fun dispose() {
    // Both objects must be the very instances that were registered earlier, since removing an
    // unregistered instance has no effect.
    this.lifecycle.removeObserver(this.mapLifecycleObserver);
    this.context.unregisterComponentCallbacks(this.callbacks);
  }
}
