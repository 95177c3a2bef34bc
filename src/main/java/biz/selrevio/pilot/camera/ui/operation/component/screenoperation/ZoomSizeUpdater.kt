/*
 * Converts each measured IntSize to a Float Size in shared state, giving the drag handlers the
 * width and height they use for clamping and fractions.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

internal class ZoomSizeUpdater(
    private val size: MutableState<Size>
) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        size.value = Size(it.width.toFloat(), it.height.toFloat())
    }
}
