package org.slf4j.helpers

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.ui.common.component.TabItem

/**
 * Written for the rebuild (missing from the first commit): the tab bar of the RCU key and dial
 * settings. Each [tabs] entry shows its text and icon, if any, in a tab [tabHeight] dp high; the
 * tab at [selectedIndex] is selected and, with [selectIndicator], underlined. A tap passes the
 * tab's tag to [onTabSelected].
 */
@Composable
fun tabRow(
    modifier: Modifier = Modifier,
    tabs: List<TabItem>,
    selectIndicator: Boolean = true,
    tabHeight: Int,
    selectedIndex: Int,
    onTabSelected: (Any?) -> Unit,
) {
    TabRow(
        selectedTabIndex = selectedIndex,
        modifier = modifier,
        indicator = { positions ->
            if (selectIndicator && selectedIndex in positions.indices) {
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(positions[selectedIndex]))
            }
        },
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabSelected(tab.tag) },
                modifier = Modifier.height(tabHeight.dp),
                text = tab.text?.let { text -> { Text(text) } },
                icon = tab.iconRes?.let { res -> { Icon(painterResource(res), contentDescription = null) } },
            )
        }
    }
}
