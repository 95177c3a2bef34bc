/*
 * Asks the controller for the channel adaption and logs the result.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import app.log.Log2

suspend fun ImageChannelAdaptionUpdateJob(viewModel: ImageTransmitViewModel) {
    val controller = viewModel.rcuServiceController
    val adaption: ImageTransChannelAdaption? = controller?.requestChannelAdaption()
    Log2.debug("getChannelAdaption: $adaption", "ImageTransmitViewModel")
    // Only a non-null result is published to channelAdaptionState, so a missing controller or a
    // null reply keeps the previous value.
    if (adaption != null) {
        viewModel.channelAdaptionState.value = adaption
    }
}
