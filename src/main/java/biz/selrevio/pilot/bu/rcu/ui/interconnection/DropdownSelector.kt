package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.airroute.component.BackgroundDropdownLayout

/**
 * Written for the rebuild (missing from the first commit; selectorContent forwards to it): a
 * setting row of the interconnection screen, [title] on the left and the current [value] on the
 * right, on the app's picker. A tap on the value opens the names of [list]; choosing one closes the
 * menu and passes its value to [onClick].
 */
@Composable
fun <T> DropdownSelector(
    title: String,
    value: String,
    list: List<Pair<String, T>>,
    onClick: (T) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = title, modifier = Modifier.weight(1f))
        BackgroundDropdownLayout(value = value, options = list.map { it.first }, onValueChange = { index, _ -> onClick(list[index].second) })
    }
}
