/*
 * Disposable effect body that ties a CameraFloatingLifecycleObserver to the given lifecycle while
 * the effect is active. The observer is built from the context, the floating-display flag, both
 * connection states and the exit callback. It is then registered, and a disposer that removes that
 * same instance is returned.
 */
package biz.selrevio.pilot.app.compose

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val floatingDisplay: MutableState<Boolean>,
    private val connectionState: State<*>,
    private val streamConnectStatus: State<*>,
    private val exitApp: () -> Unit
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = CameraFloatingLifecycleObserver(
            context,
            floatingDisplay,
            connectionState,
            streamConnectStatus,
            exitApp
        )
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the exact instance added above undoes this run's registration when the effect
        // is disposed, so observers do not pile up.
        return scope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
