/*
 * Shows a centred, full-width tip from the rcu_it_upgrade_firmware_tip string in bodySmall style;
 * unlike the button labels, it needs no Row scope, so it can sit in any layout.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.reebot.unigcs.R

@Composable
fun UpgradeFirmwareTipText() {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(
            id = R.string.rcu_it_upgrade_firmware_tip
        ),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodySmall,
    )
}
