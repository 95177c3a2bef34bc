/*
 * Handles a toggle by first storing the new checked value in shared state, then passing the same
 * value to the ignore-check callback.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableState

class CheckedChangeListener(
    private val checkedState: MutableState<Boolean>,
    private val ignoreCheckCallback: (Boolean) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        checkedState.value = isChecked
        ignoreCheckCallback(isChecked)
    }
}
