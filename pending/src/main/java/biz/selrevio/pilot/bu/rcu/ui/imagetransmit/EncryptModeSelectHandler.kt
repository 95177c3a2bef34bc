/*
 * Maps a selected list index to an encryption mode and hands it to the view model in a coroutine.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import kotlinx.coroutines.launch

class EncryptModeSelectHandler(
    private val viewModel: ImageTransmitViewModel
) : (Int) -> Unit {
    
    override fun invoke(idx: Int) {
        // Matches on ordinal, so an index such as -1, or one past the last entry, finds nothing.
        val mode = ImageEncryptModeList.encryptModeEntries.find {
            it.ordinal == idx
        }
        
        // With no match, nothing happens and no message is shown.
        if (mode != null) {
            viewModel.viewModelScope.launch {
                viewModel.imageEncryptModeSetter(mode)
            }
        }
    }
}
