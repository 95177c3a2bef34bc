/*
 * Confirm action for the takeoff/land dialog: it starts FpvTakeoffLandJob in the given scope,
 * which takes off or lands depending on the flying state.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TakeoffLandConfirmAction2(
    private val scope: CoroutineScope,
    private val viewModel: FpvViewModel,
    private val showTakeoffLandConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            FpvTakeoffLandJob(viewModel)
        }
        // The dialog flag is cleared without waiting for the launched job to finish.
        showTakeoffLandConfirm.value = false
    }
}
