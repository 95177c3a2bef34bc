/*
 * Turns a speed-P correction into a no-argument callback. Each call builds a handler with
 * correctButtonToggle from the context and the two visibility states, then passes that handler to
 * the view model's correctSpeedP.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel

class FlightControlCorrectAction(
    private val viewModel: FlightControlSettingViewModel,
    private val context: Context,
    private val showCorrectBtn: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        viewModel.correctSpeedP(
            correctButtonToggle(
                context,
                showCorrectBtn,
                showCorrectProgress
            )
        )

    }
}
