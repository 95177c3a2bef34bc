/*
 * Calls m1_2.x with the view model's context, the flight_file_not_exists string resource, the
 * context again and 0.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import androidx.compose.foundation.text.m1_2
import com.reebot.unigcs.R

internal class FlightFileMissingToastCoroutine(
    private val viewModel: FlightControlSettingViewModel,
) {
    suspend fun run() {
        val context = viewModel.context
        m1_2.x(context, R.string.flight_file_not_exists, context, 0)
    }
}
