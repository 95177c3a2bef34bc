package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import biz.selrevio.protocol.bu.rcu.ProtectType

/**
 * One row of the out-of-control protection list: the channel, its protection (HOLD keeps the last
 * value; CUSTOM outputs [OOCProtectInfo.customValue], shown after it). While protection is off
 * ([enable] false) the row is dimmed.
 */
@Composable
fun showProtectInfo(enable: Boolean, info: OOCProtectInfo) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp).alpha(if (enable) 1f else 0.38f),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("CH ${info.channel.value}", style = MaterialTheme.typography.bodySmall)
        Text(
            if (info.protectType == ProtectType.CUSTOM) "${info.protectType.name} ${info.customValue}" else info.protectType.name,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
