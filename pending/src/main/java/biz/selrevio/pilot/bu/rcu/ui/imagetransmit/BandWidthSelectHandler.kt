/*
 * Turns a bandwidth-picker index into a DownBandWidth, turns off recordingState and starts
 * SetDownBandwidthCoroutine in the view model's scope. The launch is not awaited, so invoke
 * returns before the bandwidth change finishes.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SetDownBandwidthCoroutine
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BandWidthSelectHandler(private val viewModel: ImageTransmitViewModel) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        // The index is matched against enum ordinals, so an index outside the entries (for example
        // -1) falls back to DOWN_10M.
        val downBandWidth = DownBandWidth.entries.find { selectedIndex == it.ordinal } ?: DownBandWidth.DOWN_10M
        viewModel.recordingState.update { false }
        viewModel.viewModelScope.launch(block = SetDownBandwidthCoroutine(viewModel, downBandWidth, null))
    }
}
