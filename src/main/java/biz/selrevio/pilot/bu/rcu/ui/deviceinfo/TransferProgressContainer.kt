/*
 * Builds the content of a card that shows a transmitting title above one of two things: a bar with
 * a percentage label, or an indeterminate spinner once the transfer reports COMPLETE. The returned
 * lambda reads the progress State every time it is composed, so writes to that State redraw the
 * card. Calling this function only creates the lambda; nothing is drawn until a caller composes
 * it.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import com.reebot.unigcs.R
import org.slf4j.helpers.H

fun TransferProgressContainer(
    rcuTransProgress: State<TransFileProgress>
): @Composable () -> Unit = {
        Card {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(1.0f),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 10 dp bottom padding adds to the 20 dp column spacing, so the gap below the
            // title is 30 dp.
            Text(
                text = stringResource(R.string.rcu_upgrade_firmware_transmitting),
                modifier = Modifier
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 0.dp,
                        bottom = 10.dp
                    ),
                style = MaterialTheme.typography.titleSmall
            )
            // Once the status is COMPLETE, the spinner replaces both the bar and the percentage
            // label.
            if(rcuTransProgress.value.code == TransFileStatus.COMPLETE) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            } else {
            Box( contentAlignment = Alignment.Center) {
                // Progress is treated as a percentage from 0 to 100 and scaled into the range 0 to
                // 1; for example, 45 becomes 0.45.
                H(
                    Modifier
                        .fillMaxWidth(1.0f)
                        .height(20.dp),
                    progress = rcuTransProgress.value.progress.toFloat() / 100.0f,
                )
                // This label is drawn on top of the bar, centred in the same Box; the 30 dp
                // minimum width stops short labels such as 5% from shrinking.
                Text(
                    text = "${rcuTransProgress.value.progress}%",
                    modifier = Modifier.defaultMinSize(minWidth = 30.dp),
                    color = Color.DarkGray,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.labelSmall
                )
            }
            }
        }
    }
    }
