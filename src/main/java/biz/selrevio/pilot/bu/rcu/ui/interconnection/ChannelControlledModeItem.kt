package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.protocol.bu.rcu.ChannelControlledMode
import biz.selrevio.protocol.bu.rcu.PlaneMode
import com.reebot.unigcs.R

/**
 * One row of the interconnection list: the channel and, in a card, which air unit it controls (the
 * card text as PlaneModeCardContent draws it: the main-plane string for MAIN and the vice-plane
 * string for every other mode, at least 80 dp wide on white, 5 dp vertical padding, centred,
 * bodySmall).
 */
@Composable
fun ChannelControlledModeItem(item: ChannelControlledMode) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("CH ${item.channel.value}", style = MaterialTheme.typography.bodySmall)
        Card {
            Text(
                stringResource(if (item.planeMode == PlaneMode.MAIN) R.string.rcu_main_plane else R.string.rcu_vice_plane),
                Modifier.widthIn(min = 80.dp).background(Color.White, RectangleShape).padding(vertical = 5.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
