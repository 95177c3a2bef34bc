/*
 * Records the chosen device as the multi-interconnection key, making the same call as
 * DeviceConnectHandler.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

class DeviceSelectHandler(
    private val viewModel: InterConnectionViewModel
) : (RCPhysicsEntity) -> Unit {
    
    override fun invoke(device: RCPhysicsEntity) {
        // No coroutine is used, so any work the setter does runs on the caller's thread.
        this.viewModel.setMultiInterconnectionKey(device)
    }
}
