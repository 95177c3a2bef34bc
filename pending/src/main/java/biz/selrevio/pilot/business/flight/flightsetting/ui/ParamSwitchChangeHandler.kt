/*
 * Handles a parameter switch being toggled. Turning it on never writes anything: it stores
 * value.paramId in readOnlyParamName and opens the read-only dialog. Turning it off launches
 * SetParamValueCoroutine on the view model's scope. That write sends the ParamValue's current
 * value and carries a RebootRequiredCheck built from item and the reboot-dialog state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParamItem
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.SetParamValueCoroutine
import common.UiHelpers
import kotlin.jvm.internal.Lambda
import params.ParamValue

class ParamSwitchChangeHandler(
    private val value: ParamValue,
    private val viewModel: FlightControlSettingViewModel,
    private val readOnlyParamName: x1<String>,
    private val showReadOnlyDialog: x1<Boolean>,
    private val item: ParamItem,
    private val showRequiredRebootDialog: x1<Boolean>,
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // The incoming boolean only chooses the branch and is not sent anywhere.
        if (isChecked) {
            readOnlyParamName.value = value.paramId
            showReadOnlyDialog.value = true
        } else {
            val model: FlightControlSettingViewModel = viewModel
            val paramId: String = value.paramId
            // What gets written is the value already held by the ParamValue, not the switch
            // position. The rawValue read on the next line has no effect on the call.
            val paramValue = value.value
            value.rawValue.value
            val callback = RebootRequiredCheck(item, showRequiredRebootDialog)
            // Writes the parameter on the view model's coroutine scope
            kotlinx.coroutines.i0_2.B(
                UiHelpers.viewModelScope(model), null, null,
                SetParamValueCoroutine(model, paramValue, paramId, callback, null), 3
            )
        }
    }
}
