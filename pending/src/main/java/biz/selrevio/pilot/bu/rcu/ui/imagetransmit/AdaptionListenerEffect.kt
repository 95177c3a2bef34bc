/*
 * Registers the view model's current listener value with its service controller, or does nothing
 * when the controller is null.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel

suspend fun AdaptionListenerEffect(viewModel: ImageTransmitViewModel) {
    viewModel.rcuServiceController?.addReceiverListener(viewModel.listener.value)
}
