package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 启动云台复位
 *
 *
 */
fun controlInitCoroutine(controlViewModel: CameraViewModel): suspend CoroutineScope.() -> Unit = {
    controlViewModel.resetControl()
}
