/*
 * Renders one dropdown option string in the current theme's labelSmall style, smaller in role than
 * the labelMedium used by LabelText.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun OptionText(option: String) {
    Text(
        text = option,
        style = MaterialTheme.typography.labelSmall
    )
}
