/*
 * Wraps an optional cancel callback, and invoking it does nothing when the callback is null.
 */
package biz.selrevio.pilot.camera.ui.component

import kotlin.jvm.internal.Lambda

class CancelInvoker(private val onCancelCallback: (() -> Unit)?) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onCancelCallback?.invoke()
    }
}
