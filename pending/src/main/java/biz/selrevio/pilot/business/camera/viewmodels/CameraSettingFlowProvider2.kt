/*
 * Exposes stateFlow as a read-only StateFlow, with its element type hidden by the star projection.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

val CameraSettingViewModel.CameraSettingFlowProvider2: StateFlow<*>
    get() {
        val flow = this.stateFlow.asStateFlow()
        return flow
    }
