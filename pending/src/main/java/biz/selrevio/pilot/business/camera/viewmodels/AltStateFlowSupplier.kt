/*
 * Returns the view model's advancedSettingMessageFlow as a read-only StateFlow each time this
 * supplier is invoked.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AltStateFlowSupplier(
    private val cameraViewModel: CameraViewModel,
) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> {
        return cameraViewModel.advancedSettingMessageFlow.asStateFlow()
    }
}
