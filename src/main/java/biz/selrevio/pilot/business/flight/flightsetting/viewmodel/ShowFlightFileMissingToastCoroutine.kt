/*
 * Passes the view model's context and the flight_file_not_exists string resource to a helper call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import com.reebot.unigcs.R

suspend fun showFlightFileMissingToastCoroutine(model: FlightControlSettingViewModel) {
    val context = model.context
    androidx.compose.foundation.text.m1_2.x(context, R.string.flight_file_not_exists, context, 0)
}
