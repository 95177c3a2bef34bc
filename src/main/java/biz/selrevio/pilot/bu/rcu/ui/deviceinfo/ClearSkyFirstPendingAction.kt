/*
 * Runs the stored action first and only then sets the pending-action state to null, so the state
 * is cleared after the action returns.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class ClearSkyFirstPendingAction(
    private val action: () -> Unit,
    private val showSkyFirstPendingAction: MutableState<(() -> Unit)?>,
) : () -> Unit {
    override fun invoke() {
        action()
        showSkyFirstPendingAction.value = null
    }
}
