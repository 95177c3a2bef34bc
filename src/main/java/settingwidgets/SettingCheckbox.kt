package settingwidgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/**
 * Written for the rebuild (missing from the first commit), from its caller CheckboxContent: a checkbox
 * drawn at [scale] followed by its name.
 */
@Composable
fun SettingCheckbox(name: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, scale: Float = 1f, enabled: Boolean = true) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.scale(scale), enabled = enabled)
        Text(name, style = MaterialTheme.typography.labelMedium)
    }
}
