/*
 * Row click action for the gripper hook list: it turns the row index into a hook number and
 * launches GripperCommandCoroutine for the selected gripper in the view model's scope.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import biz.selrevio.pilot.app.viewmodels.GripperCommandCoroutine
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import kotlinx.coroutines.launch

/**
 * row click
 */
class GripperHookSelectAction(
    private val viewModel: FpvViewModel,
    private val index: Int,
    private val selectedGripper: MutableState<GripperDeviceEntity?>
) : () -> Unit {
    override fun invoke() {
        // Rows count from zero and hooks from one: row 0 sends hook 1.
        val hookNumber = index + 1
        // The selection is read at click time, before the launch; if no gripper is selected, this
        // throws.
        val gripper = selectedGripper.value!!
        viewModel.viewModelScope.launch {
            GripperCommandCoroutine(
                viewModel,
                hookNumber,
                gripper
            )
        }
    }
}
