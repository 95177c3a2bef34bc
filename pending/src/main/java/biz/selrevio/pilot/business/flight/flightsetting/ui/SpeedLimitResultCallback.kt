package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logfile.SpeedUnit
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import flightsetting.ui.ComposeTextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.reebot.unigcs.R

// Callback invoked when the user finishes editing and validation is done
fun SpeedLimitResultCallback(
    viewModel: FlightControlSettingViewModel,
    limit: Float,
    context: Context,
    coroutineScope: CoroutineScope,
    speedUnit: State<SpeedUnit>,
    rtlAltIsValid: MutableState<Boolean>,
): (Boolean, Float) -> Unit = { result: Boolean, value: Float ->
    if (result) {
        // If validation passed, update the stored RTL altitude in the view model
        viewModel.setRtlAlt(ComposeTextUtils.convertFromUnit(limit, speedUnit.value))
    } else {
        // Show a toast indicating that the value is out of the allowed limit
        Toast.makeText(context, context.getString(R.string.flight_param_out_of_limit) + value,
            Toast.LENGTH_SHORT).show()
    }

    coroutineScope.launch {
        // The toggle runs after both outcomes. On success the stored altitude comes from the
        // captured limit, converted from the selected unit; the callback's value is only shown in
        // the failure toast.
        RtlAltValidityToggler(rtlAltIsValid)
    }
}
