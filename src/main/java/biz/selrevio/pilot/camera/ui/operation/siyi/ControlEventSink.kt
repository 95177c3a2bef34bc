/*
 * Stateless relay: every AlignMode it receives goes unchanged to moveGimbal, so repeated values
 * cause repeated calls.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

/**
 * 控制事件接收器
 *
 * 接收 AlignMode，并交给 CameraViewModel.moveGimbal 方法处理。
 *
 * 构造参数：
 * - controlViewModel：CameraViewModel
 */
class ControlEventSink(
    private val controlViewModel: CameraViewModel,
) : (AlignMode) -> Unit {

    override fun invoke(alignMode: AlignMode) {
        controlViewModel.moveGimbal(alignMode)
    }
}
