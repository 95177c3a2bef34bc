/*
 * Each call flips showIlluminatorFunction, so two calls bring it back to the value it started
 * with.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 灯光功能面板开关点击委托。
 */
class ToggleIlluminatorFunctionAction(
    private val showIlluminatorFunction: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showIlluminatorFunction.value = !showIlluminatorFunction.value
    }
}
