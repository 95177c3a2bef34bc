/*
 * Click callback for one dropdown entry, bound to a fixed index and to a shared expanded flag.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 菜单项点击：以 index 回调 onClick，然后收起菜单。
 */
internal class DropdownItemClick4(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // onClick runs before the menu collapses. If it throws, expanded stays true.
        onClick.invoke(this.index)
        this.expanded.value = false
    }
}
