/*
 * Copies the width of each reported IntSize into a shared int state and ignores the height.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * 行宽度更新器
 *
 * @param rowWidth 更新宽度
 */
class RowWidthUpdater(
    private val rowWidth: MutableIntState
) :
    (IntSize) -> Unit {
    override fun invoke(p1: IntSize) {
        // Writing intValue stores a plain Int in the state without boxing it.
        rowWidth.intValue = p1.width
    }
}
