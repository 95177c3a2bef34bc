/*
 * Builds a no-argument action that calls applyResolution with zero dimensions, an empty Size and
 * CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState

fun resetPreviewSizeAction(controlViewModel: CameraViewModel): () -> Unit = {
    controlViewModel.applyResolution(0, 0, Size(0, 0), CameraRenderState.DISABLE)
}
