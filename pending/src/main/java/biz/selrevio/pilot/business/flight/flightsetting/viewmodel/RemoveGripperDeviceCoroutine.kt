/*
 * Adds a gripper only if no gripper in the store's list has the same component id. A duplicate
 * just shows a toast on the main thread. Otherwise an add event is reported while the gripper is
 * inserted through the DAO.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FlightControlSettingViewModel.RemoveGripperDeviceCoroutine(gripper: GripperDeviceEntity) {
        // A gripper with the same component id is already known
        val exists = gripperStore.paramNamesFlow.value.any { existing ->
            existing.componentId == gripper.componentId
        }

        if (exists) {
            withContext(Dispatchers.Main) { ShowGripperIdExistToast() }
        } else {
            // Launched rather than awaited, so the insert below does not wait for the event
            // report.
            viewModelScope.launch { SendAddGripperEventCoroutine(gripper) }
            flightSettingRepository.gripperDao.insertGrippers(gripper)
        }
    }
