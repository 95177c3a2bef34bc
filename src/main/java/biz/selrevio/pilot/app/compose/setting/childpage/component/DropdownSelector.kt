package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.airroute.component.BackgroundDropdownLayout

/**
 * Written for the rebuild (missing from the first commit): a labelled drop-down of the custom
 * speech dialog. It shows [label] over [selectedItemName] on the app's picker, full width; a tap
 * opens [items], and choosing one closes the menu and passes its position in [items] to
 * [onSelectChange].
 */
@Composable
fun DropdownSelector(
    modifier: Modifier = Modifier,
    label: String,
    selectedItemName: String,
    items: List<String>,
    onSelectChange: (Int) -> Unit,
) {
    Column(modifier = modifier) {
        Text(text = label, style = MaterialTheme.typography.labelMedium)
        BackgroundDropdownLayout(modifier = Modifier, value = selectedItemName, options = items, onValueChange = { index, _ -> onSelectChange(index) })
    }
}
