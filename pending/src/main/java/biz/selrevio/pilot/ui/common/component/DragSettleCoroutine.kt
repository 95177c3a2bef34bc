package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.w3_2
import ub.b_2

/**
 * 拖拽回弹：把拖拽偏移从当前值过渡回 0
 * 
 * @param dragOffsetDelegate 拖拽偏移状态
 */
suspend fun dragSettle(
    dragOffsetDelegate: MutableFloatState
) {
    // The cast throws ClassCastException for any other state type.
    val target: w3_2 = dragOffsetDelegate as w3_2
    val currentValue: Float = target.j()
    
    // Starts from the value read at call time. Each value b_2.K0 produces is written back to the
    // same state.
    b_2.K0(
        currentValue,
        0f,
        DragOffsetUpdater2(dragOffsetDelegate)
    )
}
