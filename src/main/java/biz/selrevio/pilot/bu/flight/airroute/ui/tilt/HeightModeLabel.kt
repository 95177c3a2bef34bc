package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData

/**
 * Label for one height-mode option; each menu row holds its own option, so it shows that option's
 * name.
 */
internal fun HeightModeLabel(
    option: HeightModeData
): @Composable () -> Unit = {
    // Shows option.name in the bodyLarge style; the other arguments keep their defaults.
    Text(
        option.name,
        style = MaterialTheme.typography.bodyLarge,
    )
}
