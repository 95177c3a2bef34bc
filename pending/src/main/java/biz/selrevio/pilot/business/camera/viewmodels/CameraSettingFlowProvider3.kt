/*
 * Exposes the view model's mutable setting flow to callers as a read-only StateFlow on each call.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CameraSettingFlowProvider3(private val model: CameraSettingViewModel) {
    operator fun invoke(): StateFlow<CameraSettingState> = model.settingFlow.asStateFlow()
}
