/*
 * Confirms an RTL speed entry. When the flag is true, it converts the typed text with
 * ComposeTextUtils.convertSpeed in the current speed unit and hands the result to the view model.
 * Otherwise it shows a short toast with the out-of-limit message followed by the speed. In both
 * cases it then launches RtlSpeedToggleTask with the validity state.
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

private class SpeedInputConfirmHandler(
    private val viewModel: FlightControlSettingViewModel,
    private val input: String,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val speedUnit: State<SpeedUnit>,
    private val rtlSpeedIsValid: MutableState<Boolean>
) : Function2<Boolean, Float, Unit> {
    override fun invoke(
        valid: Boolean,
        speed: Float
    ) {
        if (valid) {
            // input.toFloat() throws NumberFormatException on non-numeric text, so a true flag
            // requires input to parse.
            val inputMps = ComposeTextUtils.convertSpeed(input.toFloat(), speedUnit.value)
            viewModel.setRtlSpeed(inputMps.toFloat())
        } else {
            // This is the only use of the speed argument.
            Toast.makeText(context, context.getString(R.string.flight_param_out_of_limit) + speed, Toast.LENGTH_SHORT).show()
        }
        coroutineScope.launch(block = RtlSpeedToggleTask(rtlSpeedIsValid))
    }
}
