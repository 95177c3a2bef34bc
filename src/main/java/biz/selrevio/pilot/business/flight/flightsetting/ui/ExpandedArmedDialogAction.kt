/*
 * Menu action that collapses the menu and then checks the armed state. When armed it opens the
 * disarm dialog; when disarmed it opens the directory chooser.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ExpandedArmedDialogAction(
    private val expanded: MutableState<Boolean>,
    private val armed: State<Boolean>,
    private val showDisarmDialog: MutableState<Boolean>,
    private val showDirectorySelectDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        when (armed.value) {
            true -> {
                showDisarmDialog.value = true
            }

            false -> {
                showDirectorySelectDialog.value = true
            }
        }
    }
}
