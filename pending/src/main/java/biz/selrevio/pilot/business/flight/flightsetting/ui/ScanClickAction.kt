/*
 * Handles a scan tap: it sends the scan plane action, then, unless throttled, either shows an
 * armed warning toast or launches restartEscBusCoroutine in the view model's scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.FlyEvent
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.restartEscBusCoroutine
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class ScanClickAction(private val viewModel: FlightControlSettingViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel: FlightControlSettingViewModel = this.viewModel
        // Sent on every tap, before the time check and regardless of its outcome.
        viewModel.sendPlaneAction(FlyEvent.PlaneActionType.DRONE_CAN_SCAN, "")
        // Only scan when the previous click was more than two seconds ago
        if (System.currentTimeMillis() - viewModel.lastActionTime > 2000L) {
            // Counts as armed only when vehicleInfo and info are both non-null and armed is true;
            // the duration 0 is Toast.LENGTH_SHORT.
            if (viewModel.vehicleInfo?.info?.armed == true) {
                val context = viewModel.context
                Toast.makeText(context, context.getString(R.string.flight_armed_not_scan), 0)
                    .show()
            } else {
                viewModel.viewModelScope.launch { restartEscBusCoroutine(viewModel, 1) }
            }
        }
        // Updated even for skipped taps, so after a passing tap at 0 ms, taps at 1500 and 3000 ms
        // are both skipped, since 3000 - 1500 = 1500 is not over 2000.
        viewModel.lastActionTime = System.currentTimeMillis()
    }

}
