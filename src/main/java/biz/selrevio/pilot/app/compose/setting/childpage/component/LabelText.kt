/*
 * Renders a label string in the current theme's labelMedium style, while OptionText uses
 * labelSmall for option entries.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun LabelText(label: String) {
    Text(
        text = label,
        style = MaterialTheme.typography.labelMedium
    )
}
