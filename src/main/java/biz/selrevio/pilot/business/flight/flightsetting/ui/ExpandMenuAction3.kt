/*
 * Opens a dropdown by setting its expanded flag to true, which DropdownItemClick4 later sets back
 * to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 点击：将 expanded 置为 true，展开菜单。
 */
internal class ExpandMenuAction3(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
