/*
 * Handles a camera deletion. It first calls setDisplayCameraSelect with displayCameraSelect and
 * false, then passes the given camera to viewModel.deleteCamera, in that order.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

internal class DeleteCameraAction(
    private val viewModel: TiltViewModel,
    private val displayCameraSelect: MutableState<Boolean>
) : (CameraHardwareInfo) -> Unit {

    override fun invoke(value: CameraHardwareInfo) {
        setDisplayCameraSelect(displayCameraSelect, false)
        viewModel.deleteCamera(value)
    }
}
