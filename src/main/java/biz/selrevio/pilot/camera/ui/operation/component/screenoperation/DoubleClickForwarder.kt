/*
 * Wraps an optional double-click callback as a tap handler, so a null callback turns each tap into
 * a no-op.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.geometry.Offset

class DoubleClickForwarder(private val onDoubleClick: ((Offset) -> Unit)?) : (Offset) -> Unit {
    override fun invoke(t: Offset) {
        onDoubleClick?.invoke(t)
    }
}
