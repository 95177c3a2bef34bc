/*
 * Captures the arguments for ControlScreen, including the onCameraFileClick callback. Each invoke
 * replays them together with the composer passed in as p.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import app.camera.StreamType
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class CameraFileListContent(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val streamType: StreamType,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(p: p, changed: Int) {
        // changed comes from the constructor field through this@, not from the invoke parameter.
        // OR 1 forces bit 0 on, so 4 becomes 5.
        ControlScreen(
            modifier = modifier,
            controlViewModel = controlViewModel,
            streamType = streamType,
            onCameraFileClick = onCameraFileClick,
            composer = p,
            changed = y_2.r(this@CameraFileListContent.changed or 1)
        )
    }
}
