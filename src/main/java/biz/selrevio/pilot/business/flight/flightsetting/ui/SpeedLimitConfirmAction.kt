/*
 * Handles confirming a loiter speed entry. A valid entry is converted with
 * ComposeTextUtils.convertSpeed for the current unit and sent to the view model; an invalid one
 * shows a short toast with the limit. In both cases a coroutine then runs LoiterValidityToggler on
 * loiterIsValid.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.logfile.SpeedUnit
import flightsetting.ui.ComposeTextUtils

/**
 * 校验通过则设置悬停速度，否则提示超出限制
 */
fun SpeedLimitConfirmAction(
    viewModel: FlightControlSettingViewModel,
    input: String,
    context: Context,
    coroutineScope: CoroutineScope,
    speedUnit: State<SpeedUnit>,
    loiterIsValid: MutableState<Boolean>
): (Boolean, Float) -> Unit = { isValid, controlParamSettingMax ->
    if (isValid) {
        // input.toFloat() throws NumberFormatException on non-numeric text, so input must already
        // parse whenever isValid is true.
        viewModel.setLoiterSpeed(
            ComposeTextUtils.convertSpeed(
                input.toFloat(),
                speedUnit.value
            ).toFloat()
        )
    } else {
        // The message is the limit text, then the max, then the unit in parentheses; for
        // controlParamSettingMax 15.0 it ends with 15.0 and the unit.
        Toast.makeText(
            context,
            context.getString(R.string.flight_param_out_of_limit) +
                    controlParamSettingMax + " (${speedUnit.value.unit})",
            Toast.LENGTH_SHORT
        ).show()
    }
    coroutineScope.launch {
        // This runs after either branch, so LoiterValidityToggler gets the flag even when the
        // speed was rejected.
        LoiterValidityToggler(loiterIsValid)
    }
}
