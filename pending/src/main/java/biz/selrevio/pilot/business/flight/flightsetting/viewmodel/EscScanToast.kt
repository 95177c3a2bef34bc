/*
 * Shows a short toast with the flight_esc_scan string, using the view model's context.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.widget.Toast
import com.reebot.unigcs.R

/**
 * 提示esc扫描
 */
internal fun FlightControlSettingViewModel.escScanToast() {
	Toast.makeText(context, context.getString(R.string.flight_esc_scan), Toast.LENGTH_SHORT).show()
}
