/*
 * Forwards an IP string to the view model for registration in viewModelScope, without checking the
 * connection first.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import kotlinx.coroutines.launch

class ImageTransmitStringAction(
    private val viewModel: ImageTransmitViewModel
) : (String) -> Unit {
    
    override fun invoke(ip: String) {
        viewModel.viewModelScope.launch {
            viewModel.imageTransmitIpRegister(ip)
        }
    }
}
