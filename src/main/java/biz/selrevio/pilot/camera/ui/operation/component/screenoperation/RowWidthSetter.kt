/*
 * A size-change callback that stores only the measured width in rowWidth and drops the height.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Row 宽度测量回调：写入 [rowWidth]
 */
internal class RowWidthSetter(
    private val rowWidth: MutableIntState
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) { rowWidth.intValue = size.width }
}
