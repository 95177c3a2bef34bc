/*
 * Stores every argument of a DragArrow call: the start and current offsets, both image resources,
 * both indicator sizes and the arrow geometry values. It replays that call with the same values
 * each time it is invoked with a Composer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import emptypref.DragArrow

class DragArrowContent(
    val startOffset: Offset,
    val currentOffset: Offset,
    val modifier: Modifier,
    val startImageRes: Int,
    val endImageRes: Int,
    val startIndicatorSize: Float,
    val currentIndicatorSize: Float,
    val arrowBaseWidth: Float,
    val arrowHeadLengthFactor: Float,
    val arrowGapDp: Float,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments go in their declared order. The flags parameter is ignored, bit 0 of the
        // stored changed mask is set before updateChangedFlags, and default passes through
        // unchanged.
        DragArrow(
            startOffset,
            currentOffset,
            modifier,
            startImageRes,
            endImageRes,
            startIndicatorSize,
            currentIndicatorSize,
            arrowBaseWidth,
            arrowHeadLengthFactor,
            arrowGapDp,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}
