package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composable
import settingwidgets.SettingCheckbox

/**
 * Redraws SettingCheckbox with the captured arguments.
 */
fun CheckboxContent(
    name: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    scale: Float,
    enabled: Boolean,
): @Composable () -> Unit = {
        SettingCheckbox(name, checked, onCheckedChange, scale, enabled)
}
