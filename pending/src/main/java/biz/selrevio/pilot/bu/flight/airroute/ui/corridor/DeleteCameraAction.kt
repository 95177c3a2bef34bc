/*
 * Click handler for removing a camera from the picker. Each call closes the picker first and then
 * deletes the given camera through the view model.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CameraHardwareInfo
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

internal class DeleteCameraAction(
    private val viewModel: CorridorViewModel,
    private val displayCameraSelect: MutableState<Boolean>,
) : (CameraHardwareInfo) -> Unit {
    override fun invoke(camera: CameraHardwareInfo) {
        displayCameraSelect.value = false
        viewModel.deleteCamera(camera)
    }
}
