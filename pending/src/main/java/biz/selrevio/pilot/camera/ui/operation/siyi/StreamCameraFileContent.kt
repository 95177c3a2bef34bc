/*
 * Content lambda that draws CameraOverlayScreen.CameraOverlay with the captured modifier, view
 * model, stream type and click callback, and ignores its second Int argument.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import app.camera.StreamType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class StreamCameraFileContent(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val streamType: StreamType,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int
): (p, Int) -> Unit {
    override fun invoke(composer: p, unused: Int) {
        // Here changed or 1 forces bit 0 on before y_2.r, so an odd value passes unchanged and 4
        // becomes 5.
        CameraOverlayScreen.CameraOverlay(
            modifier, controlViewModel, streamType, onCameraFileClick, composer, y_2.r(
                changed or 1
            )
        )
    }
}
