/*
 * Gives callers a read-only StateFlow view of the repository's cameraStates, so readers can
 * observe values but cannot assign them.
 */
package biz.selrevio.pilot.camera.model

import biz.selrevio.pilot.bu.camera.model.CameraRepository
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowProvider(private val repository: CameraRepository) : () -> StateFlow<*> {
    override fun invoke(): StateFlow<*> {
        return repository.cameraStates.asStateFlow()
    }
}
