package org.slf4j.helpers

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.reebot.unigcs.R

/**
 * One channel row of the RC channel screen: the channel number (a tap asks to change the channel),
 * the name (marked when the channel switches the air-plane mode), the live value as a bar over
 * [min]..[max] (the background filled with [backgroundColor], then the left part, value - min of
 * max - min, with [progressColor]) and the value, the reverse switch with its label, and the
 * stroke-info button. A missing value shows "--" and an empty bar.
 */
@Composable
fun m(
    modifier: Modifier,
    channelNumber: Int,
    channelName: String,
    isAirPlaneModel: Boolean,
    channelValue: Int?,
    min: Int,
    max: Int,
    reverse: Boolean,
    onValueChange: (Boolean) -> Unit,
    onChannelClick: () -> Unit,
    onInfoButtonClick: () -> Unit,
    backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
    progressColor: Color = MaterialTheme.colorScheme.primary,
) {
    Row(
        modifier = modifier.padding(horizontal = 20.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            channelNumber.toString(),
            Modifier.width(30.dp).clickable(onClick = onChannelClick),
            style = MaterialTheme.typography.titleSmall,
        )
        Column(Modifier.weight(1f)) {
            Text(
                if (isAirPlaneModel) channelName + " (" + stringResource(R.string.rcu_import_mode_air_plane_mode) + ")" else channelName,
                style = MaterialTheme.typography.bodySmall,
            )
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                val all = max - min
                val current = if (channelValue == null || all <= 0) 0 else (channelValue - min).coerceIn(0, all)
                Canvas(Modifier.weight(1f).height(8.dp)) {
                    drawRect(backgroundColor)
                    if (all > 0) drawRect(progressColor, size = Size(size.width * current / all, size.height))
                }
                Text(channelValue?.toString() ?: "--", style = MaterialTheme.typography.labelSmall)
            }
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Switch(checked = reverse, onCheckedChange = onValueChange)
            if (reverse) {
                Text(stringResource(R.string.rcu_channel_reverse), style = MaterialTheme.typography.labelSmall.copy(fontSize = 10.sp))
            }
        }
        IconButton(onClick = onInfoButtonClick) {
            Icon(Icons.Outlined.Info, contentDescription = null)
        }
    }
}
