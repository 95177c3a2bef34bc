/*
 * Shows the invalid-data message as a long Toast through the view model's context, so invoke must
 * run on a Looper thread.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

// 内部类：提示数据无效
internal class ShowInvalidDataToastContinuation(
    private val viewModel: FlightControlSettingViewModel
) {
    suspend operator fun invoke() {
        Toast.makeText(
            viewModel.context,
            R.string.flight_invalid_data,
            Toast.LENGTH_LONG
        ).show()
    }
}
