/*
 * Sets expanded to false first and then passes the stored index to selectCallback, so the callback
 * runs with expanded already false.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class DropdownItemAction(
    private val selectCallback: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        selectCallback.invoke(index)
    }
}
