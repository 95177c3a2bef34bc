/*
 * Steps the ExecuteStep state back by one stage when cancel is pressed, based on the current
 * stage. It is a plain () -> Unit, so it can be passed wherever a click callback is expected. Only
 * the INITIAL and MISSION_UPLOADING steps call onCancel. MISSION_UPLOADING also launches
 * cancelUploadMission in coroutineScope.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.execute

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.AirRouteViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CancelAction(
    private val executeStepState: MutableState<ExecuteStep>,
    private val onCancel: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val armChecked: MutableState<Boolean>,
    private val airRouteViewModel: AirRouteViewModel,
) : () -> Unit {
    override fun invoke() {
        when (executeStepState.value) {
            // At the first step there is nothing to step back to, so the caller's onCancel runs.
            ExecuteStep.INITIAL -> onCancel.invoke()
            ExecuteStep.CHECKED -> {
                executeStepState.value = ExecuteStep.INITIAL // 重置准备步骤
                setArmChecked(armChecked, false)
            }

            ExecuteStep.MISSION_UPLOADING -> {
                executeStepState.value = ExecuteStep.CHECKED // 重置准备步骤
                // launch returns at once, so the onCancel call below runs before
                // cancelUploadMission has finished.
                coroutineScope.launch {
                    airRouteViewModel.cancelUploadMission()
                }
                onCancel.invoke()
            }

            ExecuteStep.MISSION_UPLOADED -> {
                executeStepState.value = ExecuteStep.CHECKED // 重置准备步骤
            }

            // Writes the same value back, so a running mission keeps its step.
            ExecuteStep.MISSION_EXECUTING -> {
                executeStepState.value = ExecuteStep.MISSION_EXECUTING
            }

            else -> {}
        }
    }
}
