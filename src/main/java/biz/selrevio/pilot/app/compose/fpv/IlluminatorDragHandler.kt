/*
 * Moves the illuminator by each drag delta and clamps the result so its top-left offset stays
 * between zero and the screen size minus the component size. The screen size comes from the
 * configuration's dp values, converted to pixels with the density. The component size and the
 * current offset are read from the shared float states, and the new offsets are written back to
 * them.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.res.Configuration
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class IlluminatorDragHandler(
    private val density: Density,
    private val configuration: Configuration,
    private val componentWidthPxDelegate: MutableFloatState,
    private val componentHeightPxDelegate: MutableFloatState,
    private val illuminatorOffsetXDelegate: MutableFloatState,
    private val illuminatorOffsetYDelegate: MutableFloatState
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        // Consume the pointer change
        change.consume()
        
        // dp is converted to pixels so the bounds share units with dragAmount and the component
        // sizes. For example, 400 dp at density 2.5 gives 1000 px.
        val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
        val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
        // Sizes are read on every event, so a resize applies from the next drag step.
        val componentWidthPx = componentWidthPxDelegate.floatValue
        val componentHeightPx = componentHeightPxDelegate.floatValue
        
        // Keep the component fully on screen
        val maxOffsetX = screenWidthPx - componentWidthPx
        val maxOffsetY = screenHeightPx - componentHeightPx
        // dragAmount is the change since the previous event, so the offsets build up step by step,
        // and each axis is clamped on its own.
        val newOffsetX = illuminatorOffsetXDelegate.floatValue + dragAmount.x
        val newOffsetY = illuminatorOffsetYDelegate.floatValue + dragAmount.y
        
        // Example: a 1000 px screen, a 200 px component and an offset of 750 plus a drag of 100
        // give 850, which is clamped to 800. coerceIn needs maxOffsetX to be at least zero.
        illuminatorOffsetXDelegate.floatValue = newOffsetX.coerceIn(0f, maxOffsetX)
        illuminatorOffsetYDelegate.floatValue = newOffsetY.coerceIn(0f, maxOffsetY)
    }
}
