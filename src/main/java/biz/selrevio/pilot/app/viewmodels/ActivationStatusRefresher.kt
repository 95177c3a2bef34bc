/*
 * Deactivates via the activation controller, waits 500 ms, then stores whether activation is still
 * enabled.
 */
package biz.selrevio.pilot.app.viewmodels

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ActivationStatusRefresher(
    private val viewModel: AppSettingViewModel
) {
    suspend fun run() {
        viewModel.activationController?.deactivate()
        delay(500L)
        // If the controller is null, null is written here.
        viewModel._activationState.update {
            viewModel.activationController?.isActivationEnabled()
        }
    }
}
