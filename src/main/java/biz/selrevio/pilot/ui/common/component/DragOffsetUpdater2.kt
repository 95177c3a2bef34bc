/*
 * Writes each received Float directly into the shared drag offset state; dragSettle calls it for
 * every value that animate produces.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

/**
 * 把收到的数值写回拖拽偏移状态的委托
 * 
 * @param dragOffsetDelegate 拖拽偏移状态
 */
class DragOffsetUpdater2(
    private val dragOffsetDelegate: MutableFloatState
) : Function1<Float, Unit> {
    
    override fun invoke(value: Float) {
        dragOffsetDelegate.floatValue = value
    }
}
