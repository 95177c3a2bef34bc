package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.animation.core.animate

/**
 * 拖拽回弹：把拖拽偏移从当前值过渡回 0
 * 
 * @param dragOffsetDelegate 拖拽偏移状态
 */
suspend fun dragSettle(
    dragOffsetDelegate: MutableFloatState
) {
    val currentValue: Float = dragOffsetDelegate.floatValue
    
    // Starts from the value read at call time. Each value animate produces is written back to the
    // same state.
    val update = DragOffsetUpdater2(dragOffsetDelegate)
    animate(
        currentValue,
        0f
    ) { value, _ -> update(value) }
}
