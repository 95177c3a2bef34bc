/*
 * Click handler that reads the selected item's mode once, launches SetIlluminatorMode with it in
 * the view model's viewModelScope, and then hides the strobe options.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorStrobeModeItem
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SetIlluminatorMode
import kotlinx.coroutines.launch

/**
 * 选中频闪模式：在 ViewModel 作用域中设置模式，并收起频闪选项。
 */
class StrobeModeClick(
    private val illuminatorViewModel: IlluminatorViewModel,
    private val illuminatorStrobeModeItem: IlluminatorStrobeModeItem,
    private val showStrobe: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val viewModel = illuminatorViewModel
        val mode = illuminatorStrobeModeItem.mode
        // launch does not wait for the block, so showStrobe can be false before the mode is
        // applied. The work follows the view model's lifetime, not the caller's.
        viewModel.viewModelScope.launch(block = SetIlluminatorMode(viewModel, mode))
        showStrobe.value = false
    }
}
