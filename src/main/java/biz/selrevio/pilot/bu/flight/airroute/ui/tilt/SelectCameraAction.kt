/*
 * Applies a camera choice. It calls setDisplayCameraSelect with false, then hands the camera and
 * its Int settings value to viewModel.setCamera inside a SurveyCameraParameter.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyCameraParameter
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

internal class SelectCameraAction(
    private val viewModel: TiltViewModel,
    private val displayCameraSelect: MutableState<Boolean>
) : (CameraHardwareInfo, Int) -> Unit {

    override fun invoke(
        camera: CameraHardwareInfo,
        settings: Int
    ) {
        // A settings value of -1 ends the call at once, so neither the flag nor the view model
        // changes.
        if (settings == -1) return
        setDisplayCameraSelect(displayCameraSelect, false)
        viewModel.setCamera(SurveyCameraParameter(camera, settings))
    }
}
