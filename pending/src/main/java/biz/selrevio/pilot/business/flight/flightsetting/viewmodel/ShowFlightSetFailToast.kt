/*
 * Shows a short toast with the flight_set_fail string, built from the view model's context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

internal fun showFlightSetFailToast(vm: FlightControlSettingViewModel) {
    Toast.makeText(vm.context, vm.context.getString(R.string.flight_set_fail), Toast.LENGTH_SHORT).show()
}
