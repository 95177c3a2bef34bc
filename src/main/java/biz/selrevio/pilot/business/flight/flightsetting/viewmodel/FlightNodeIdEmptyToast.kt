/*
 * Shows the flight_node_id_empty string as a short toast, since duration 0 is Toast.LENGTH_SHORT.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

internal suspend fun FlightControlSettingViewModel.flightNodeIdEmptyToast() {
    Toast.makeText(context, context?.getString(R.string.flight_node_id_empty), 0).show()
}
