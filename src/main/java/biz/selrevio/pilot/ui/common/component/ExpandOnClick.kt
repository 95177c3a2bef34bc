/*
 * Sets the shared expanded state to true on each call; nothing in this class ever sets it back to
 * false.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

/**
 * 点击展开 - 设置 expanded.value = true
 */
class ExpandOnClick(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
