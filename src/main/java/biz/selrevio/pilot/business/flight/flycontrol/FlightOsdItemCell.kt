/*
 * Builds the grid cell for one index: a full-width, 50dp-high card that shows the item and whose
 * container color marks whether it is the selected OSD type. The cell reads editSetting.value
 * during composition. A click that writes a new flightOSDType therefore recomposes the cells and
 * moves the highlight.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdItem

fun FlightOsdItemCell(
    items: List<OsdItem>,
    editSetting: MutableState<OsdInfoSetting>, // 选项配置
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
        val item = items[index]
        val modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
        // 选中项使用高亮容器色，其余使用卡片默认容器色
        val cardColors = CardDefaults.cardColors(
            containerColor = if (editSetting.value.flightOSDType == item.type)
                MaterialTheme.colorScheme.primaryContainer
            else
                CardDefaults.cardColors().containerColor
        )

        Card(
            modifier = modifier,
            shape = MaterialTheme.shapes.small,
            colors = cardColors,
            content = ItemCardContent(editSetting, item)
        )
}
