/*
 * Reads the stick mode from the controller and emits it on statusFlow.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.StickMode

suspend fun StickModeLoadJob(viewModel: StickModeViewModel) {
    val controller = viewModel.rcuServiceController ?: return
    // A missing controller or a null stick mode returns without emitting anything.
    val stickMode: StickMode = controller.getStickMode() ?: return
    viewModel.statusFlow.emit(stickMode)
}
