/*
 * Click handler for one capture-mode menu item. It sends that option's takePhotoMode to the view
 * model first and then closes the dropdown.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.CaptureModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel

internal class SurveyCaptureModeSelect(
    private val viewModel: SurveyViewModel,
    private val option: CaptureModeData,
    private val captureExpanded: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        viewModel.updateTakePhoto(option.takePhotoMode)
        captureExpanded.value = false
    }
}
