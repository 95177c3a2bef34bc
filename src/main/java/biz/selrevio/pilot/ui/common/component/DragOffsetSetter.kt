/*
 * Writes each float it receives straight into the drag offset state, replacing the previous
 * offset.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

/**
 * 拖动偏移设置器
 */
class DragOffsetSetter(
    private val dragOffset: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        dragOffset.floatValue = value
    }
}
