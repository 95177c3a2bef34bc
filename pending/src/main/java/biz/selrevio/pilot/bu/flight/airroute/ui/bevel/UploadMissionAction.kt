/*
 * Starts a mission upload as a no-argument action: each call launches a coroutine in the given
 * scope that runs viewModel.uploadMission and writes its reports into Compose state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelUploadStage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UploadMissionAction(
    private val scope: CoroutineScope,
    private val viewModel: BevelRouteViewModel,
    private val progress: MutableFloatState,
    private val uploadMissionStage: MutableState<BevelUploadStage>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Each progress value is divided by 100f, so 50 is stored as 0.5f; the second callback
            // stores every reported upload stage as it arrives.
            viewModel.uploadMission({ progress.floatValue = it / 100f }) { uploadMissionStage.value = it }
        }
    }
}
