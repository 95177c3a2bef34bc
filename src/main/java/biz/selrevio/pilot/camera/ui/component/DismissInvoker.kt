/*
 * Wraps a required dismiss callback as a no-argument function that forwards each call.
 */
package biz.selrevio.pilot.camera.ui.component

import kotlin.jvm.internal.Lambda

class DismissInvoker(private val onDismiss: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
