package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.camera.model.CameraDeviceInfo

/**
 * Drop-down entry for one option. It uses the same text style as the button label,
 * MaterialTheme.typography.labelSmall, so the list and the button look alike.
 */
fun ModelNameText(
    option: CameraDeviceInfo
): @Composable () -> Unit = {
    Text(
        option.modelName,
        style = MaterialTheme.typography.labelSmall,
    )
}
