/*
 * Handles a change to one parameter by wrapping the new value, item and shared dialog states into
 * a ParamSwitchChangeHandler, then launching checkParamExists with the value's parameter id and
 * that handler in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import app.ui.screens.getViewModelScope
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlinx.coroutines.launch
import params.ParamValue

class ParamValueChangeHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val readOnlyParamName: MutableState<String>,
    private val showReadOnlyDialog: MutableState<Boolean>,
    private val showRequiredRebootDialog: MutableState<Boolean>,
) : (ParamValue, ParamItem) -> Unit {
    override fun invoke(value: ParamValue, item: ParamItem) {
        // The handler is built before launching, so it keeps this call's value and item even if
        // more changes arrive while the check runs.
        val callback = ParamSwitchChangeHandler(
            value,
            viewModel,
            readOnlyParamName,
            showReadOnlyDialog,
            item,
            showRequiredRebootDialog
        )
        val paramId = value.paramId
        getViewModelScope(viewModel).launch {
            checkParamExists(
                viewModel,
                paramId,
                callback
            )
        }
    }
}
