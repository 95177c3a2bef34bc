/*
 * Applies a camera and lens choice from the picker. It closes the picker and hands both values to
 * the view model as a SurveyCameraParameter.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyCameraParameter

internal class SetCameraCallback(
    private val viewModel: CorridorViewModel,
    private val displayCameraSelect: MutableState<Boolean>,
) : (CameraHardwareInfo, Int) -> Unit {
    override fun invoke(
        camera: CameraHardwareInfo,
        lensIndex: Int,
    ) {
        // A lens index of -1 is ignored, which leaves the picker open and the camera unchanged.
        if(lensIndex != -1) {
            displayCameraSelect.value = false
            viewModel.setCamera(SurveyCameraParameter(camera, lensIndex))
        }
    }
}
