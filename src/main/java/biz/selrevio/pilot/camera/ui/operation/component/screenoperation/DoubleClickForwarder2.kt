/*
 * Adapts an optional double-click callback to a non-null function that passes each offset through,
 * doing nothing when the callback is null.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.geometry.Offset

internal class DoubleClickForwarder2(
    private val onDoubleClick: ((Offset) -> Unit)?
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        onDoubleClick?.invoke(it)
    }
}
