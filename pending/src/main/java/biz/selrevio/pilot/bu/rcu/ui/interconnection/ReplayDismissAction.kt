/*
 * Clears the repeat confirm dialog flag first and only then launches ReplaySelectionCoroutine in
 * the given scope, built from the view model and the same replay selection state that
 * ReplaySelectionHandler writes.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReplayDismissAction(
    private val coroutineScope: CoroutineScope,
    private val showRepeatConfirmDialog: MutableState<Boolean>,
    private val viewModel: InterConnectionViewModel,
    private val selectReplayState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showRepeatConfirmDialog.value = false
        coroutineScope.launch(block = ReplaySelectionCoroutine(viewModel, selectReplayState))
    }
}
