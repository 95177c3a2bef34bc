/*
 * Sends the LED enable setting to the service if one exists, then stores it in the enabled flow
 * either way.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import kotlinx.coroutines.flow.update

class ControlProtectSetAction(
    private val viewModel: ControlProtectViewModel,
    private val enable: Boolean,
) : () -> Unit {
    override fun invoke() {
        viewModel.rcuServiceController?.service?.setLedEnabled(enable)
        viewModel.enabledFlow.update { enable }
    }
}
