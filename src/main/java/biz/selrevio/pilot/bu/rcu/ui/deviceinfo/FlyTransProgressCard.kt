/*
 * Builds the column content of a file-transfer progress card from two observed states. When the
 * transfer status is COMPLETE and upgrade mode is not true, the card shows the updating title with
 * an indeterminate spinner. Otherwise it shows the transmitting title with a progress bar and a
 * centred percentage label laid over it.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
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

/**
 * Returns a ColumnScope lambda instead of drawing directly, and the State values are read inside
 * that lambda, so the content follows later state changes.
 */
fun FlyTransProgressCard(
    flyTransProgress: State<TransFileProgress>,
    upgradeMode: State<Boolean?>,
): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val progress: TransFileProgress = flyTransProgress.value
            // The check upgradeMode.value != true also covers null, so COMPLETE with upgrade mode
            // false or unknown picks the spinner branch, while COMPLETE with true still shows the
            // bar.
            val isCheckError =
                progress.code == TransFileStatus.COMPLETE && upgradeMode.value != true
            Text(
                text = if (isCheckError) {
                    stringResource(R.string.rcu_it_upgrade_firmware_updating)
                } else {
                    stringResource(R.string.rcu_it_upgrade_firmware_transmitting)
                },
                modifier = Modifier.padding(bottom = 10.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            if (isCheckError) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            } else {
                Box(contentAlignment = Alignment.Center) {
                    LoadingIndicator(
                        Modifier
                            .fillMaxWidth()
                            .height(20.dp),
                        progress = progress.progress / 100f,
                    )
                    // This label is drawn after the indicator inside the centred Box, so it sits
                    // on top of the bar. Its minimum width stops short values such as 5% from
                    // narrowing the label.
                    Text(
                        text = "${progress.progress}%",
                        modifier = Modifier.widthIn(min = 30.dp),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
}
