/*
 * Callback for picking a camera and a lens index. A valid pick closes the selector and hands the
 * view model a SurveyCameraParameter built from the camera and the index. An index of -1 leaves
 * the selector open and calls setCamera with nothing.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyCameraParameter
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel

internal class SurveyCameraSelect(
    private val viewModel: SurveyViewModel,
    private val displayCameraSelect: MutableState<Boolean>
) : Function2<CameraHardwareInfo, Int, Unit> {

    override fun invoke(camera: CameraHardwareInfo, index: Int) {
        // -1 means no lens was picked
        if (index != -1) {
            displayCameraSelect.value = false
            var it = SurveyCameraParameter(camera, index)
            viewModel.setCamera(it)
        }
    }
}
