/*
 * Runs IlluminatorStopAction with the model inside the model's viewModelScope, then closes the
 * light mode list.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorStopAction
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import kotlinx.coroutines.launch

/**
 * 全开
 * @param model 照明灯模型
 * @param showLightMode 灯光模式选择列表的显示状态
 */
class IlluminatorFullOnAction(
    private val model: IlluminatorViewModel,
    private val showLightMode: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        model.viewModelScope.launch {
            IlluminatorStopAction(model).invoke()
        }
        // Runs right after launching, without waiting for the coroutine, so the list closes even
        // while the stop action is still running.
        showLightMode.value = false
    }
}
