/*
 * Turns each pointer drag into new width and height values for a detail pane, converting the pixel
 * offset to Dp through the given density. It reads the current size from State each time, so
 * successive drags add up, and it reports results only through the two callbacks.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * 拖拽 handler：根据拖拽方向实时调整宽高。
 */
private class DetailDragHandler(
    private val density: Density,
    private val onDetailWidthChange: (Dp) -> Unit,
    private val onDetailHeightChange: (Dp) -> Unit,
    private val currentWidth: State<Dp>,
    private val currentHeight: State<Dp>,
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consuming the change stops other pointer handlers from also acting on this drag.
        change.consume()
        val dxDp = with(density) { dragAmount.x.toDp() }
        val dyDp = with(density) { dragAmount.y.toDp() }
        // For example, at density 2 a 30px horizontal drag adds 15dp, so 200dp becomes 215dp
        // before clamping.
        onDetailWidthChange((currentWidth.value + dxDp).coerceIn(MeteorologicalCardDefaults.sidebarWidth, MeteorologicalCardDefaults.maxHeight))
        onDetailHeightChange((currentHeight.value + dyDp).coerceIn(MeteorologicalCardDefaults.itemHeight, MeteorologicalCardDefaults.dialogHeight))
    }
}
