/*
 * Collapses the expanded state, then opens one of two dialogs depending on the armed state: the
 * disarm dialog while armed, or else the clear-all tip dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

private class ExpandedCollapseAction(
    private val expanded: MutableState<Boolean>,
    private val armed: State<Boolean>,
    private val showDisarmDialog: MutableState<Boolean>,
    private val clearAllTipDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = false
        // Only one dialog flag is set per call; the other keeps its value.
        if (armed.value) {
            showDisarmDialog.value = true
        } else {
            clearAllTipDialog.value = true
        }
    }
}
