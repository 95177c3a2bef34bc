/*
 * Takes an IP string from the screen and starts image-transmit IP handling only when the view
 * model reports a connected receiver; otherwise it shows a short toast.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class ConnectedStringAction(
    private val viewModel: ImageTransmitViewModel
) : (String) -> Unit {
    
    override fun invoke(ip: String) {
        // A false loadingState means the IP is dropped, not queued, so the user has to submit it
        // again after connecting.
        if (!viewModel.loadingState.value) {
            Toast.makeText(
                viewModel.context,
                viewModel.context.getString(R.string.rcu_receiver_not_connected),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Launching in viewModelScope ties the coroutine to the view model, so it is cancelled
            // when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.iMAGETransmit_IPCoroutine(ip)
            }
        }
    }
}
