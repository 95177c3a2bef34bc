/*
 * Composable content lambda that draws CaptureButtons for the captured view model. It ignores its
 * own Int argument and passes the captured changed value, with bit 0x1 set, through y_2.r.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class ControlPanelContent(private val controlViewModel: CameraViewModel, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        CaptureButtons(controlViewModel, composer, y_2.r(changed or 0x1))
    }
}
