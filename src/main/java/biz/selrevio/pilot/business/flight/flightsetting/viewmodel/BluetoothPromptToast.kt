/*
 * Shows a long toast asking the user to turn on Bluetooth, using the view model's context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

class BluetoothPromptToast(
    private val viewModel: FlightControlSettingViewModel,
) {

    operator fun invoke() {
        Toast.makeText(
            viewModel.context,
            R.string.turn_on_bluetooth, Toast.LENGTH_LONG
        ).show()
    }
}
