/*
 * Bundles the enable switch and level into one ImageTransChannelAdaption value and passes it to
 * the view model in a coroutine.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import kotlinx.coroutines.launch

class ImageTransmitAdaptionHandler(
    private val viewModel: ImageTransmitViewModel
) : (Boolean, u8.t_2) -> Unit {

    override fun invoke(enabled: Boolean, level: u8.t_2) {
        // The value is built before the launch, so the coroutine uses the arguments as they were
        // at the time of the call.
        val adaption = ImageTransChannelAdaption(enabled, level)
        viewModel.viewModelScope.launch {
            viewModel.setChannelAdaption(adaption)
        }
    }
}
