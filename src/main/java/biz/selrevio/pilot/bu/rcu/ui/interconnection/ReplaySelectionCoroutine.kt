/*
 * Returns a suspend block that passes the selection to setRelayStatus, and the state is read when
 * the block runs, not when it is built.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import kotlinx.coroutines.CoroutineScope

fun replaySelectionCoroutine(
    viewModel: InterConnectionViewModel,
    selectReplayState: MutableState<Boolean>,
): (suspend CoroutineScope.() -> Unit) {
    return {
        viewModel.setRelayStatus(selectReplayState.value)
    }
}
