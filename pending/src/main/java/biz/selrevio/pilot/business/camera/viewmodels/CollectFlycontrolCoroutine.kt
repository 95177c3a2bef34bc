/*
 * Sends the fly state each time the MAVLink connection reports it is up, and does nothing when no
 * fly-control repository is set.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take

internal suspend fun MavlinkCameraViewModel.collectFlycontrolCoroutine(
    viewModelScope: CoroutineScope,
) {
    val repository = flyControlRepository ?: return
    (repository as MavFlyControlRepository).connectionStatusFlow.collect {
        if (it) {
            flyStateFlow
                .take(1)
                .onEach { request ->
                    flyControlRepository?.sendRequest(
                        request,
                        viewModelScope,
                    )
                }
                .launchIn(viewModelScope)
        }
    }
}
