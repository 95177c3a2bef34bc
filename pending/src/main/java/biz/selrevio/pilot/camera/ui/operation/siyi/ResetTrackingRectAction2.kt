/*
 * Builds a remembered callback that sends applyCropRect an all-zero rectangle, the current view
 * size and CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

@Composable
private fun ResetTrackingRectAction2(
    controlViewModel: CameraViewModel,
    size: MutableState<IntSize>,
) = remember {
    {
        // size.value is read on each call, so a view grown to 1920x1080 after first composition
        // sends Size(1920, 1080).
        controlViewModel.applyCropRect(
            Rect(0, 0, 0, 0),
            Size(size.value.width, size.value.height),
            CameraRenderState.DISABLE
        )
    }
}
