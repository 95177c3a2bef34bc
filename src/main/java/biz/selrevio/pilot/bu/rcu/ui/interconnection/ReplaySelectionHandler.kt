/*
 * Records the replay choice, whether true or false, and then always opens the repeat confirm
 * dialog so the choice can be confirmed.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState

class ReplaySelectionHandler(
    private val selectReplayState: MutableState<Boolean>,
    private val showRepeatConfirmDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        selectReplayState.value = selected
        showRepeatConfirmDialog.value = true
    }
}
