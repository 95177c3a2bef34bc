/*
 * Builds one photo-mode entry label: the option's name in the theme's bodyLarge style, read when
 * the lambda is composed.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal fun TakePhotoModeItemText(
    option: TakePictureModeData,
): @Composable () -> Unit = {
    Text(
        option.name,
        style = MaterialTheme.typography.bodyLarge,
    )
}
