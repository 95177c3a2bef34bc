/*
 * Maps a clicked row index to its EscItem and starts ESC calibration for that item as a coroutine
 * owned by the calibration view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationStartContinuation
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscCalibrationViewModel
import kotlinx.coroutines.launch
import messages.EscItem

/** Click on a row starts calibration for that ESC type (guarded by index bounds). */
class EscTypeClickHandler(
    private val escTypeList: List<EscItem>,
    private val viewModel: EscCalibrationViewModel,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index at or past the list end is ignored, so a click on a row that no longer exists
        // does nothing.
        if (index < escTypeList.size) {
            val selectedItem = escTypeList[index]
            // The job runs in viewModelScope, so it outlives this composable and is cancelled only
            // when the view model is cleared.
            viewModel.viewModelScope.launch(block = EscCalibrationStartContinuation(viewModel, selectedItem, null))
        }
    }
}
