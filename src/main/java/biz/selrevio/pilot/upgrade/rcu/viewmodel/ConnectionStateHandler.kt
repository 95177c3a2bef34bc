/*
 * Handles connection changes for DeviceInfoViewModel. A connect resets flyVersionState to false,
 * while a disconnect launches a coroutine in viewModelScope that creates a
 * TransFileFailedUpdateJob.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConnectionStateHandler(
    private val model: DeviceInfoViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isConnected: Boolean) {
        if (!isConnected) {
            model.apply {
                viewModelScope.launch {
                    TransFileFailedUpdateJob(model)
                }
            }
        } else {
            model.flyVersionState.update { false }
        }
    }
}
