/*
 * Turns an image-mode picker index into an ImageTransMode and starts ImageTransModeSwitcher,
 * unless one of two guards stops it. The first guard rejects any request while loadingState is
 * false. The second rejects BITRATE_PRIORITY on the standard 10-inch A2 model when the current
 * band is one of the B14 variants. Each rejection passes a string resource to m1_2.x and returns,
 * and the view model is left unchanged.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.text.m1_2
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransModeSwitcher
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import com.reebot.unigcs.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.isStandard10InchA2Model

class ImageModeSelectedHandler(private val viewModel: ImageTransmitViewModel) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // An index with no matching ordinal becomes STANDARD, and the guards below then check that
        // fallback mode.
        val mode = ImageTransMode.entries.find { selectedIndex == it.ordinal } ?: ImageTransMode.STANDARD
        // A false loadingState goes with the receiver-not-connected string. Checking it first
        // means the band guard is never reached then.
        if (!viewModel.loadingState.value) {
            m1_2.x(viewModel.context, R.string.rcu_receiver_not_connected, viewModel.context, 0)
            return
        }
        if (isStandard10InchA2Model() && mode == ImageTransMode.BITRATE_PRIORITY) {
            // Only the three bands that include B14 block bitrate priority; B24, B52 and DOUBLE
            // let it through.
            if (viewModel.frequencyBand.value == ImageTransFrequencyBand.B14 || 
                viewModel.frequencyBand.value == ImageTransFrequencyBand.B14_24 || 
                viewModel.frequencyBand.value == ImageTransFrequencyBand.B14_52) {
                m1_2.x(viewModel.context, R.string.rcu_not_support_image_mode, viewModel.context, 0)
                return
            }
        }
        // autoSwitchState is cleared here, only after both guards pass, and before the switch
        // coroutine is launched.
        viewModel.autoSwitchState.update { false }
        viewModel.viewModelScope.launch(block = ImageTransModeSwitcher(viewModel, mode, null))
    }
}
