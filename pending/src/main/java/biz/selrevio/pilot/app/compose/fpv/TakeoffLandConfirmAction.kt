/*
 * Confirms a takeoff or landing by launching runTakeoffLand in the given scope and then hiding the
 * confirmation.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TakeoffLandConfirmAction(
    private val scope: CoroutineScope,
    private val viewModel: FpvViewModel,
    private val showTakeoffLandConfirm: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            viewModel.runTakeoffLand()
        }
        // The confirmation closes right after the launch, without waiting for runTakeoffLand or
        // checking its outcome.
        showTakeoffLandConfirm.value = false
    }
}
