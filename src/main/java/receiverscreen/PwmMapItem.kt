package receiverscreen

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.protocol.bu.rcu.PWMMapInfo

/**
 * One row of the receiver's PWM map: the PWM output and, in a card, the number of the RC channel
 * mapped to it (the card text as the receiver screen's PwmValueCard draws it: at least 30 dp wide
 * on white, 5 dp vertical padding, centred, bodySmall).
 */
@Composable
fun PwmMapItem(pwmMapInfo: PWMMapInfo) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("PWM ${pwmMapInfo.pwmChannel.value}", style = MaterialTheme.typography.bodySmall)
        Card {
            Text(
                pwmMapInfo.rcChannel.value.toString(),
                Modifier.widthIn(min = 30.dp).background(Color.White, RectangleShape).padding(vertical = 5.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
