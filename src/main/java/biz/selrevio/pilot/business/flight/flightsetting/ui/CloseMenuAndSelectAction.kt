/*
 * Click action for one menu entry. It closes the menu through the shared expanded state, then
 * reports its captured index.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 含义：CloseMenuAndSelectAction 类型，收起菜单并回传所选下标。
 */
internal class CloseMenuAndSelectAction(
    private val actionBack: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    /**
     * 收起菜单后回调所选下标。
     */
    override fun invoke() {
        expanded.value = false
        // The menu is already marked closed when actionBack runs.
        actionBack.invoke(index)
    }
}
