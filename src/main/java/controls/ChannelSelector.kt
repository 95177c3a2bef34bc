package controls

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.ui.common.component.TabItem

/**
 * Written for the rebuild (missing from the first commit): a row of [tabItems] (the stick modes),
 * each [itemHeight] dp high, with the item whose tag equals [selected] selected; [isPaddingLine]
 * draws the divider line under the row. A tap passes the item's tag to [onSelected].
 */
@Composable
fun <T> ChannelSelector(
    modifier: Modifier = Modifier,
    tabItems: List<TabItem>,
    isPaddingLine: Boolean = false,
    itemHeight: Int,
    selected: T,
    onSelected: (T) -> Unit,
) {
    val selectedIndex = tabItems.indexOfFirst { it.tag == selected }.coerceAtLeast(0)
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        divider = { if (isPaddingLine) HorizontalDivider() },
    ) {
        tabItems.forEachIndexed { index, item ->
            Tab(
                selected = index == selectedIndex,
                onClick = {
                    @Suppress("UNCHECKED_CAST")
                    onSelected(item.tag as T)
                },
                modifier = Modifier.height(itemHeight.dp),
                text = item.text?.let { text -> { Text(text) } },
                icon = item.iconRes?.let { res -> { Icon(painterResource(res), contentDescription = null) } },
            )
        }
    }
}
