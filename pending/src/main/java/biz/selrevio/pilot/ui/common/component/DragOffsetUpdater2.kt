package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.w3_2

/**
 * 把收到的数值写回拖拽偏移状态的委托
 * 
 * @param dragOffsetDelegate 拖拽偏移状态
 */
class DragOffsetUpdater2(
    private val dragOffsetDelegate: MutableFloatState
) : Function1<Float, Unit> {
    
    override fun invoke(value: Float) {
        // Throws ClassCastException if the state passed in is not a w3_2.
        val target = (dragOffsetDelegate as w3_2)
        target.k(value)
    }
}
