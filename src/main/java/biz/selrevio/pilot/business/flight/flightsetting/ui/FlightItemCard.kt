package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.bu.flight.flightsetting.model.CompassItem

/**
 * 卡片内容：显示进度条
 */
@Composable
private fun FlightItemCard(item: CompassItem): (@Composable ColumnScope.() -> Unit) = {
    LinearProgressIndicator(
        progress = { item.progress },
        modifier = Modifier.height(15.dp),
        color = MaterialTheme.colorScheme.primary,
        trackColor = Color.DarkGray,
        strokeCap = StrokeCap.Butt
    )
}
