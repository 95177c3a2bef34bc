/*
 * Opens a menu by setting the shared expanded state to true. CollapseMenuAction5 reverses it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 含义：ExpandMenuAction2 类型，展开菜单。
 */
internal class ExpandMenuAction2(private val expanded: MutableState<Boolean>) : () -> Unit {
    /**
     * 展开菜单。
     */
    override fun invoke() {
        expanded.value = true
    }
}
