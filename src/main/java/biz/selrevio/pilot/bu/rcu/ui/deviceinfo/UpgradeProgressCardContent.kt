/*
 * Builds the body of the upgrade progress card as a ColumnScope lambda that reads two states: the
 * ground transfer progress and the upgrade-mode flag. If the transfer reports COMPLETE and upgrade
 * mode isn't true, the body shows an "updating" title and an indeterminate spinner. Otherwise it
 * shows a "transmitting" title, a 20 dp tall element given the progress as a fraction, and the
 * percentage as text. The states are read inside the lambda, so Compose recomposes the card when
 * either state changes.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import org.slf4j.helpers.H

/**
 * This function isn't composable itself. It only returns the lambda, and the states are read
 * later, each time Card runs that lambda.
 */
internal fun UpgradeProgressCardContent(
    groundTransProgress: State<TransFileProgress>,
    upgradeMode: State<Boolean?>,
): @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and the body below test the same condition and must stay in sync.
            // TransferCompleteHandler uses the same test on a different progress state.
            Text(
                text = stringResource(
                    if (groundTransProgress.value.code == TransFileStatus.COMPLETE && upgradeMode.value != true)
                        R.string.rcu_it_upgrade_firmware_updating
                    else
                        R.string.rcu_it_upgrade_firmware_transmitting
                ),
                modifier = Modifier.padding(bottom = 10.dp),
                style = MaterialTheme.typography.titleSmall,
            )
            if (groundTransProgress.value.code == TransFileStatus.COMPLETE && upgradeMode.value != true) {
                CircularProgressIndicator(modifier = Modifier.size(50.dp))
            } else {
                // The Box centers its children, so the label sits in the middle of the row. A
                // progress of 45 is passed as 0.45f and labelled "45%", and values above 100
                // aren't clamped here.
                Box(contentAlignment = Alignment.Center) {
                    // Progress bar filled to the transferred percentage
                    H(
                        modifier = Modifier.fillMaxWidth().height(20.dp),
                        progress = groundTransProgress.value.progress / 100.0f,
                    )
                    // The minimum width of 30 dp keeps short labels such as "5%" from shrinking,
                    // and the text stays black whatever the theme.
                    Text(
                        text = "${groundTransProgress.value.progress}%",
                        modifier = Modifier.widthIn(min = 30.dp),
                        color = Color.Black,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
}
