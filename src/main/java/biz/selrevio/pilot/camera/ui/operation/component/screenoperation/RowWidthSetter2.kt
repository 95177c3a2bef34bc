/*
 * Copies the integer width of each reported size into a shared int state; the height is not used.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

class RowWidthSetter2(private val rowWidth: MutableIntState) : (IntSize) -> Unit {
    override fun invoke(it: IntSize) {
        rowWidth.intValue = it.width
    }
}
