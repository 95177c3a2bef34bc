package biz.selrevio.pilot.gnss.viewmodel

import gnss.CoordinateFormat
import kotlinx.coroutines.flow.update

// Marks the RTK as connected, handles the connected device and then reports completion.
internal suspend fun awaitReady(
    model: RTKControlViewModel,
    device: CoordinateFormat,
    finishCallback: () -> Unit,
) {
    // Connected is set before the device is handled; finishCallback runs only after both steps.
    model._connectedState.update { true }
    RTKControlViewModel.onDeviceConnected(model, device)
    finishCallback()
}
