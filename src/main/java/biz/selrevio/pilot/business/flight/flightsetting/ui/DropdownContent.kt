/*
 * Builds dropdown content with one entry per map item, in the map's iteration order, each as wide
 * as the given width in dp.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.core.flycontrol.controller.microservices.parameter.YawBehavior
import org.slf4j.helpers.v

/**
 * 下拉菜单内容：每个条目一项，点击后回调并收起菜单
 */
fun DropdownContent(
    dataMap: Map<YawBehavior, String>,
    width: Float,
    onClick: (YawBehavior) -> Unit,
    expanded: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    for (entry in dataMap.entries) {
        // The click lambda passes the entry's YawBehavior key to onClick before setting expanded
        // to false, so the callback runs while the menu is still open.
        v(
            modifier = Modifier.width(width.dp),
            text = entry.value,
            onClick = {
                onClick(entry.key)
                expanded.value = false
            }
        )
    }
}
