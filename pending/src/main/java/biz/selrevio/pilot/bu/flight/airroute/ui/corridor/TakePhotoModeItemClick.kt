/*
 * Applies one photo-mode menu choice, passing the mode itself rather than its position, and then
 * collapses the dropdown.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

internal class TakePhotoModeItemClick(
    private val viewModel: CorridorViewModel,
    private val option: TakePictureModeData,
    private val expandedTakePhotoMode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        viewModel.updateTakePhotoMode(option.mode)
        expandedTakePhotoMode.value = false
    }
}
