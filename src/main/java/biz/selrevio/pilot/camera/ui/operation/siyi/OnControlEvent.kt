/*
 * Maps an AlignMode event to a gimbal move by passing it unchanged to moveGimbal.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import app.camera.AlignMode
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class OnControlEvent(private val controlViewModel: CameraViewModel) : Function1<AlignMode, Unit> {

    override fun invoke(alignMode: AlignMode) {
        controlViewModel.moveGimbal(alignMode)
    }

}
