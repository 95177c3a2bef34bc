/*
 * Two Compose dropdown pickers that show the caller's current value with a small arrow icon and
 * open a menu of options when tapped. Both keep only one piece of local state, whether the menu is
 * open, and never store the selection themselves. Picking an item closes the menu and hands its
 * index and text to onValueChange, so the caller must feed the new value back in. The first draws
 * a tinted filled background; the second draws an outline and can be disabled.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.reebot.unigcs.R

/**
 * Filled variant: a primary-colour background at 20% alpha, always clickable.
 */
@Composable
fun BackgroundDropdownLayout(
    modifier: Modifier = Modifier.width(64.dp).height(32.dp),
    onClick: () -> Unit = {},
    value: String,
    options: List<String>,
    onValueChange: (Int, String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // Remembered across recompositions; clicking the box sets it true, while dismissing or picking
    // an item sets it false.
    var expanded by remember { mutableStateOf(false) }
    // fillMaxWidth comes after the caller's modifier, so with the default width(64.dp) the box
    // stays 64dp wide, and without a width it fills the parent. onClick runs before the menu
    // opens.
    Box(
        modifier = modifier
            .fillMaxWidth(1f) // 输入框占满宽度
            .clickable(
                onClick = {
                    onClick()
                    expanded = true
                }
            ).background(MaterialTheme.colorScheme.primary.copy(alpha = 0.2f), MaterialTheme.shapes.small)
    ) {
        // Shows the value passed in, not the last item picked, until the caller recomposes with a
        // new value.
        Text(
            text = value,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .align(Alignment.CenterStart),
            style = textStyle
        )
        // 输入框右侧按钮
        Icon(
            painter = painterResource(id = R.drawable.ic_flight_drop_down),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(12.dp)
                .padding(end = 2.dp)
                .rotate(if (!expanded) 0f else 180f)
        )


        // 下拉选项
        DropdownMenu(
            modifier = Modifier.width(80.dp).height(160.dp),
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // The index is the option's position in options, so for options ["A", "B"] tapping "B"
            // calls onValueChange(1, "B"). If the list is empty, the 80x160dp menu still opens but
            // has no items.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    onClick = {
                        expanded = false
                        onValueChange(index, option)
                    },
                )
            }
        }
    }
}

/**
 * Outlined variant. When enableClick is false, the box, text and icon are drawn at half alpha and
 * tapping does nothing.
 */
@Composable
fun ClickableDropdownLayout(
    modifier: Modifier = Modifier.width(64.dp).height(32.dp),
    onClick: () -> Unit = {},
    enableClick: Boolean = true,
    value: String,
    options: List<String>,
    onValueChange: (Int, String) -> Unit,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium
) {
    var expanded by remember { mutableStateOf(false) }
    // With enabled = false, clickable ignores taps, so expanded stays false and neither onClick
    // nor the menu fires. The border outline switches from full to half alpha.
    Box(
        modifier = modifier
            .fillMaxWidth(1f) // 输入框占满宽度
            .clickable(
                enabled = enableClick,
                onClick = {
                    onClick()
                    expanded = true
                }
            ).border(
                1.dp,
                MaterialTheme.colorScheme.outline.copy(alpha = if (enableClick) 1f else 0.5f),
                MaterialTheme.shapes.small
            )
    ) {
        // The alpha values match the border and icon, so the whole control dims together when
        // disabled.
        Text(
            text = value,
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .align(Alignment.CenterStart)
                .alpha(if (enableClick) 1f else 0.5f),
            style = textStyle
        )
        // 输入框右侧按钮
        Icon(
            painter = painterResource(id = R.drawable.ic_flight_drop_down),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(12.dp)
                .padding(end = 2.dp)
                .rotate(if (!expanded) 0f else 180f)
                .alpha(if (enableClick) 1f else 0.5f)
        )


        // 下拉选项
        DropdownMenu(
            modifier = Modifier.width(80.dp).height(160.dp),
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // As in the filled variant, the menu closes before onValueChange gets the chosen index
            // and text.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    },
                    onClick = {
                        expanded = false
                        onValueChange(index, option)
                    },
                )
            }
        }
    }
}
