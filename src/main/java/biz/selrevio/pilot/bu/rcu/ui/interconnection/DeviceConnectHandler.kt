/*
 * Sets the tapped device as the multi-interconnection key on the view model, on the calling
 * thread.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity

class DeviceConnectHandler(
    private val viewModel: InterConnectionViewModel
) : (RCPhysicsEntity) -> Unit {
    
    override fun invoke(device: RCPhysicsEntity) {
        // Behaves the same as DeviceSelectHandler; both pass the device through unchanged.
        this.viewModel.setMultiInterconnectionKey(device)
    }
}
