/*
 * Shows a long Toast with the flight_write_complete string using the view model's context, so it
 * must run on a thread with a Looper, normally the main thread.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.content.Context
import android.widget.Toast
import com.reebot.unigcs.R

suspend fun writeCompleteToast(viewModel: FlightControlSettingViewModel) {
    val context: Context = viewModel.context
    Toast.makeText(context, context.getString(R.string.flight_write_complete), Toast.LENGTH_LONG).show()
}
