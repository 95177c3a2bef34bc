/*
 * Supplies the inside of an OSD item card: a box that fills the card and is clickable over its
 * whole area, with the item label centered. A click runs ItemSelectAction, which stores this
 * item's type as the selected one.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

fun ItemCardContent(
    editSetting: MutableState<OsdInfoSetting>, // 选项配置
    item: OsdItem,
): @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = ItemSelectAction(item, editSetting)),
            contentAlignment = Alignment.Center
        ) {
            // The label is the only content; selection is shown by the card color instead.
            Text(text = item.label, style = MaterialTheme.typography.bodySmall)
        }
}
