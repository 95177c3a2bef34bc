/*
 * Builds the label for one height-mode entry: the option's name in the theme's bodyLarge style,
 * resolved when the returned lambda is composed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData

internal fun HeightModeItemText(
    option: HeightModeData,
): @Composable () -> Unit = {
    Text(
        option.name,
        style = MaterialTheme.typography.bodyLarge,
    )
}
