/*
 * Reports the stored item position to onClick first and then collapses the dropdown.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class SelectDropdownItem(
    private val onClick: (Int) -> Unit,
    private val index: Int,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.onClick.invoke(this.index)
        this.expanded.value = false
    }
}
