/*
 * Keeps the inputs for ButtonComponents.cameraFileList and calls it on each invoke. The click
 * callback is handed over unchanged, along with the composer received as p.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import app.ui.components.ButtonComponents
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class CameraFileListLambda(
    private val modifier: s_2,
    private val controlViewModel: CameraViewModel,
    private val onCameraFileClick: () -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (p, Int) -> Unit {
    override fun invoke(p: p, changed: Int) {
        // The flags value is the one fixed at construction with bit 0 forced on, for example 2 or
        // 1 = 3.
        ButtonComponents.cameraFileList(
            modifier = modifier,
            controlViewModel = controlViewModel,
            onCameraFileClick = onCameraFileClick,
            composer = p,
            changed = y_2.r(this@CameraFileListLambda.changed or 1)
        )
    }
}
