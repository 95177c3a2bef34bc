/*
 * Applies a capture mode choice. It passes option.takePhotoMode to viewModel.updateTakePhotoMode,
 * then calls setCaptureExpanded with false.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

internal class SelectCaptureModeAction(
    private val viewModel: TiltViewModel,
    private val option: CaptureModeData,
    private val captureExpanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The mode is stored before the flag change.
        viewModel.updateTakePhotoMode(option.takePhotoMode)
        setCaptureExpanded(captureExpanded, false)
    }
}
