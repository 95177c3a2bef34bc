/*
 * Handles a click on one dropdown entry whose index is fixed when the object is built.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 下拉菜单项点击：先收起菜单，再回调所选下标。
 */
class DropdownItemClickLambda(
    private val selectCallback: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The menu is closed before the callback runs, so it stays closed even if the callback
        // throws.
        expanded.value = false
        selectCallback(index)
    }
}
