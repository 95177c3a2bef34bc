/*
 * Private composable that shows BatterySettingScreen inside the default MaterialTheme, with
 * nothing added.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
private fun PreviewContent() {
    MaterialTheme {
        BatterySettingScreen()
    }
}
