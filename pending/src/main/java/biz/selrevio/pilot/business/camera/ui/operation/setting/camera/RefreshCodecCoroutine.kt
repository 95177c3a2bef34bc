/*
 * Produces a suspend block that launches RefreshStateCoroutine in the view model's viewModelScope
 * rather than in the scope that runs the block.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import biz.selrevio.pilot.business.camera.viewmodels.RefreshStateCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动刷新
 * @param controlViewModel CameraViewModel控制类
 * @return 协程代码块
 */
fun RefreshCodecCoroutine(controlViewModel: CameraViewModel): suspend CoroutineScope.() -> Unit = {
    controlViewModel.viewModelScope.launch {
        // This is not a child of the caller's scope, so cancelling that scope leaves this
        // coroutine running.
        biz.selrevio.pilot.business.camera.viewmodels.RefreshStateCoroutine()
    }
}
