/*
 * Returns a no-argument action that calls applyCropRect with a zero rect, the current size state
 * and CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import app.camera.CameraRenderState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

internal val ResetPreviewRegionAction = { controlViewModel: CameraViewModel, size: MutableState<IntSize> ->
    {
        // size.value is read each time the action runs, so the Size passed here follows the latest
        // layout.
        controlViewModel.applyCropRect(
            Rect(
                0, 0, 0, 0
            ), Size(size.value.width, size.value.height), CameraRenderState.DISABLE
        )
    }
}
