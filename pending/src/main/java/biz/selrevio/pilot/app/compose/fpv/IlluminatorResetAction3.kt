/*
 * The three flags are cleared synchronously, while IlluminatorEnableTask, given true, runs later
 * as a coroutine.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorEnableTask
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import kotlinx.coroutines.launch

// 关闭灯光模式、频闪和云台控制面板，并在补光灯 ViewModel 中启动任务
class IlluminatorResetAction(
    private val illuminatorViewModel: IlluminatorViewModel,
    private val showLightMode: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showGimbalControl: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showLightMode.value = false
        showStrobe.value = false
        showGimbalControl.value = false
        // The task is tied to viewModelScope, so it is cancelled when the illuminator view model
        // is cleared, not when the screen leaves composition.
        illuminatorViewModel.viewModelScope.launch(block = IlluminatorEnableTask(illuminatorViewModel, true, null))
    }
}
