/*
 * Closes a menu by setting the shared expanded state to false. It undoes ExpandMenuAction2.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 含义：CollapseMenuAction5 类型，收起菜单。
 */
internal class CollapseMenuAction5(private val expanded: MutableState<Boolean>) : () -> Unit {
    /**
     * 收起菜单。
     */
    override fun invoke() {
        expanded.value = false
    }
}
