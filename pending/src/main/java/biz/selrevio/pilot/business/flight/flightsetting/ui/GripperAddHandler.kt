/*
 * Handles a gripper device picked from the add dialog. It hides the dialog by clearing the shared
 * flag, then launches RemoveGripperDeviceCoroutine in the view model's scope with the view model
 * and that device.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.RemoveGripperDeviceCoroutine
import kotlinx.coroutines.launch

private class GripperAddHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val showAddDialog: MutableState<Boolean>
) : Function1<GripperDeviceEntity, Unit> {
    override fun invoke(gripperDeviceEntity: GripperDeviceEntity) {
        // The flag is cleared before launch returns, so the dialog hides without waiting for the
        // coroutine.
        showAddDialog.value = false
        viewModel.viewModelScope.launch(block = RemoveGripperDeviceCoroutine(viewModel, gripperDeviceEntity))
    }
}
