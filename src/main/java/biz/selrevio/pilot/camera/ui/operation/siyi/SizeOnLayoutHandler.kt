/*
 * Layout callback that copies the measured pixel size into a MutableState. Code reading that state
 * sees the latest layout; before the first layout it holds the state's initial value.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class SizeOnLayoutHandler(
    private val size: MutableState<IntSize>,
) : (LayoutCoordinates) -> Unit {

    /**
     * Each layout pass overwrites the previous value.
     */
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // 把布局后的尺寸写入 size 状态
        size.value = layoutCoordinates.size
    }
}
