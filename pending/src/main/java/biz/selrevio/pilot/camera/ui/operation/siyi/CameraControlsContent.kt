/*
 * Holds the modifier, view model, stream type and flags given at construction, and renders
 * CameraControlPanel with them each time it is invoked with a composer p.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import app.camera.StreamType
import app.ui.screens.CameraControlPanel
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class CameraControlsContent(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val streamType: StreamType,
    private val changed: Int
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(p: p, changed: Int) {
        // The flags passed on come from the constructor field through this@, not from the invoke
        // parameter of the same name. OR 1 sets bit 0, so 6 becomes 7 and 7 stays 7.
        CameraControlPanel(
            modifier = modifier,
            controlViewModel = controlViewModel,
            streamType = streamType,
            composer = p,
            changed = y_2.r(this@CameraControlsContent.changed or 1)
        )
    }
}
