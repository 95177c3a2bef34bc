/*
 * Yields a remembered function that passes a slider's float level straight to setZoomLevel on the
 * view model.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

@Composable
private fun ZoomSliderHandler(controlViewModel: CameraViewModel) = remember {
    fun(level: Float) = controlViewModel.setZoomLevel(level)
}
