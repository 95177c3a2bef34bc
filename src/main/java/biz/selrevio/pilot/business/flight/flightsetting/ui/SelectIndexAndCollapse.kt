/*
 * Closes the menu by clearing expanded, then reports the stored index to selectCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class SelectIndexAndCollapse(
    private val selectCallback: (Int) -> Unit,
    val index: Int,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // 选择选项并收起下拉菜单
        expanded.value = false
        selectCallback.invoke(index)
    }
}
