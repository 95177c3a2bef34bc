/*
 * Returns the view model's firmware flow as a read-only StateFlow, so callers can observe but not
 * change it.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CameraStateFlowProvider(private val model: CameraSettingViewModel) {
    operator fun invoke(): StateFlow<FirmwareSettingState> = model.firmwareFlow.asStateFlow()
}
