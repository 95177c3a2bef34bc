/*
 * A suspend block that asks the camera control view model to start its connection when launched;
 * the scope argument goes unused.
 */
package biz.selrevio.pilot.camera.ui

import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlinx.coroutines.CoroutineScope

class ConnectionStartCoroutine(
    private val connectionViewModel: CameraControlViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scopeInit: CoroutineScope) {
        connectionViewModel.startConnection()
    }
}
