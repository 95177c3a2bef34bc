/*
 * Passes each AlignMode straight to moveGimbal with no filtering or stored state, behaving the
 * same as ControlEventRelay2 and ControlEventSink.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.AlignMode

/**
 * 控制事件转发
 *
 * 将收到的 AlignMode 转发到CameraViewModel的moveGimbal方法。
 *
 * 构造参数：
 * - controlViewModel：CameraViewModel，控制事件转发目标
 */
class ControlEventForwarder2(
    private val controlViewModel: CameraViewModel,
) : (AlignMode) -> Unit {

    override fun invoke(alignMode: AlignMode) {
        controlViewModel.moveGimbal(alignMode)
    }
}
