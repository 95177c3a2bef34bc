/*
 * Fills a lazy grid with one checkbox row per entry in MetFieldSpecs.rawFields, so the user can
 * choose which field keys are selected. The builder never changes selectedKeys itself. Each tap
 * computes a new set from the set captured at construction and hands it to onSelectedKeysChange.
 * The caller therefore has to keep the state and rebuild the grid with the new set, or successive
 * taps will not build on each other.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class LazyKeyGridBuilder(private val onSelectedKeysChange: (Set<String>) -> Unit, private val selectedKeys: Set<String>, private val checkboxSize: Dp, private val iconSpacing: Dp, private val iconSize: Dp) : (LazyGridScope) -> Unit {
    /**
     * Toggle rule for a row tap: with selectedKeys {"a"}, tapping key "b" sends {"a","b"}, and
     * tapping "a" sends an empty set.
     */
    override fun invoke(grid: LazyGridScope) = grid.items(MetFieldSpecs.rawFields) { item ->
        Row(
            modifier = Modifier.clickable { onSelectedKeysChange(if (selectedKeys.contains(item.key)) selectedKeys - item.key else selectedKeys + item.key) }.padding(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox acts on the checked value it reports rather than flipping the current
            // state, so its result agrees with the row click.
            Checkbox(
                checked = selectedKeys.contains(item.key),
                onCheckedChange = { checked -> onSelectedKeysChange(if (checked) selectedKeys + item.key else selectedKeys - item.key) },
                modifier = Modifier.size(checkboxSize),
                colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colorScheme.primary)
            )
            Spacer(Modifier.width(iconSpacing))
            val iconRes = item.iconRes
            // The icon and its 5 dp gap appear only for fields that have an icon resource; in
            // other rows the label starts right after the checkbox spacing.
            if (iconRes != null) {
                Icon(painterResource(iconRes), null, Modifier.size(iconSize), LocalContentColor.current.copy(alpha = 0.7f))
                Spacer(Modifier.width(5.dp))
            }
            Text(item.abbr, maxLines = 1, style = MaterialTheme.typography.labelSmall)
        }
    }
}
