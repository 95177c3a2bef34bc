/*
 * Shows a manufacturer option's name in the theme's bodyLarge text style, as the label of a menu
 * item.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun OptionLabelText(option : CameraManufacturerData) {
    Text(
        option.name,
        style = MaterialTheme.typography.bodyLarge
    )
}
