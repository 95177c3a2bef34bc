/*
 * Stores each float it receives into the captured input state, so readers of that state see the
 * new value.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState

/**
 * FloatState 设置器
 */
class FloatStateSetter(
    private val inputValue: MutableFloatState,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        inputValue.floatValue = value
    }
}
