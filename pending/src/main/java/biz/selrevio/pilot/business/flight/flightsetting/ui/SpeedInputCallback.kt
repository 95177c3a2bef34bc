/*
 * Handles the outcome of a speed check, where p1 says whether the typed value is accepted and p2
 * is the number appended to the rejection message. Accepted input is converted with the current
 * speed unit and stored as the waypoint speed, and rejected input shows a short toast. On either
 * path, a FollowSpeedToggleCoroutine for followSpeedIsValid is then handed to i0_2.B with the
 * given scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.logfile.SpeedUnit
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import flightsetting.ui.ComposeTextUtils

class SpeedInputCallback(
    private val viewModel: FlightControlSettingViewModel,
    private val input: String,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val speedUnit: State<SpeedUnit>,
    private val followSpeedIsValid: MutableState<Boolean>
) : (Boolean, Float) -> Unit {
    override fun invoke(p1: Boolean, p2: Float) {
        if (p1) {
            // input.toFloat() throws NumberFormatException for non-numeric text, even when p1 is
            // true.
            viewModel.setWpSpeed(ComposeTextUtils.convertSpeed(input.toFloat(), speedUnit.value).toFloat())
        } else {
            // Duration 0 equals Toast.LENGTH_SHORT; p2 is appended directly after the message with
            // no separator.
            Toast.makeText(
                context,
                context.getString(R.string.flight_param_out_of_limit) + p2,
                0
            ).show()
        }
        kotlinx.coroutines.i0_2.B(
            coroutineScope,
            null,
            null,
            FollowSpeedToggleCoroutine(followSpeedIsValid, null),
            3
        )
    }
}
