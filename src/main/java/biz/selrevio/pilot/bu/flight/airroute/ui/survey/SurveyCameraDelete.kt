/*
 * Delete callback for the camera list: it hides the camera selector by clearing
 * displayCameraSelect, then asks the view model to delete the given camera.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel

internal class SurveyCameraDelete(
    private val viewModel: SurveyViewModel,
    private val displayCameraSelect: MutableState<Boolean>
) : Function1<CameraHardwareInfo, Unit> {

    override fun invoke(camera: CameraHardwareInfo) {
        displayCameraSelect.value = false
        viewModel.deleteCamera(camera)
    }
}
