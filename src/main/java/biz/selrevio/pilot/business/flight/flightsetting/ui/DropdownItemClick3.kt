/*
 * Selects a dropdown entry: passes the entry's key, which may be null, to the callback first, then
 * collapses the menu by clearing the expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class DropdownItemClick3(
    private val onClick: (Any?) -> Unit,
    private val item: Map.Entry<Any?, String>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        val onClick: (Any?) -> Unit
        val keyVar: Any?
        onClick = this.onClick
        keyVar = item.key
        onClick.invoke(keyVar)
        expanded.value = false
    }

}
