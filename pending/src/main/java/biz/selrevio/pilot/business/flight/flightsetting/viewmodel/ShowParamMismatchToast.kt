/*
 * Shows a short toast with the flight_param_not_match string, built from the view model's context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

internal fun showParamMismatchToast(vm: FlightControlSettingViewModel) {
    Toast.makeText(vm.context, vm.context.getString(R.string.flight_param_not_match), Toast.LENGTH_SHORT).show()
}
