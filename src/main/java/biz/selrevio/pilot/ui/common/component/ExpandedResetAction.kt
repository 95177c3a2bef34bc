/*
 * Each call only sets the shared expanded state to false.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class ExpandedResetAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
