/*
 * Activates through the controller, waits 500 ms, then publishes isActivationEnabled into the
 * activation state.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

private suspend fun AppSettingViewModel.refreshActivationState() {
    activationController?.activate()
    delay(500)
    _activationState.update {
        // A missing controller stores null.
        activationController?.isActivationEnabled()
    }

}
