/*
 * Draws a parameter input field by forwarding every stored argument to UiHelpers.ParamInputField
 * with the given composer. The incoming int i is ignored. The default mask is passed unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import common.UiHelpers
import kotlin.jvm.internal.Lambda

/**
 * 参数输入框
 */
class ParamInputFieldContent(
    private val modifier: androidx.compose.ui.s_2,
    private val inputValid: Boolean,
    private val title: String,
    private val value: String,
    private val inputModifier: androidx.compose.ui.s_2,
    private val filter: (String) -> Boolean,
    private val inputCallback: (String) -> Unit,
    private val changed: Int,
    private val default: Int
) : Lambda<Unit>(2), (androidx.compose.runtime.p, Int) -> Unit {
    /**
     * changed or 1 forces the lowest bit on before it goes through y_2.r. For example, a changed
     * value of 0 becomes 1 and a changed value of 6 becomes 7.
     */
    override fun invoke(p1: androidx.compose.runtime.p, i: Int) {
        UiHelpers.ParamInputField(
            modifier, inputValid, title, value,
            inputModifier, filter, inputCallback,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1), default
        )
    }
}
