/*
 * Confirm callback for the RTL dialog. It launches rtlCommandCoroutine in the given scope and then
 * hides the dialog.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.launch

/** Starts the RTL command and closes the confirmation dialog. */
private class ShowRtlConfirmAction2(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val viewModel: FpvViewModel,
    private val showRTLConfirm: androidx.compose.runtime.MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            rtlCommandCoroutine(viewModel)
        }
        // launch does not wait for the command, so the dialog closes at once rather than after the
        // command completes.
        showRTLConfirm.value = false
    }
}
