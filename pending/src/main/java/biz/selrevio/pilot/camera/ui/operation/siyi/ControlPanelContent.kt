/*
 * Composable content lambda that renders CameraControlScreen.CameraControlPanel. It uses the
 * modifier, view model, stream type and file-click callback captured at construction.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.StreamType

class ControlPanelContent(
    private val modifier: Modifier,
    private val controlViewModel: CameraViewModel,
    private val streamType: StreamType,
    private val onCameraFileClick: Function0<Unit>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // The incoming Int p2 is ignored. Instead, the captured changed value is sent with its
        // lowest bit forced on, so 6 becomes 7 while 7 stays 7.
        CameraControlScreen.CameraControlPanel(
            modifier,
            controlViewModel,
            streamType,
            onCameraFileClick,
            p1,
            y_2.r(changed or 1)
        )
    }
}
