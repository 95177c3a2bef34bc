/*
 * Renders a centered, full-width title whose string resource depends on the upgrade type given at
 * construction.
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

private class UpgradeTitleContent(
    private val upgradeType: UpgradeType,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Text(
            text = when (upgradeType) {
                UpgradeType.GROUND_MCU -> stringResource(R.string.rcu_upgrade_firmware)
                UpgradeType.SKY_MCU -> stringResource(R.string.rcu_sky_upgrade_firmware)
                // Both image types share one string, so this title doesn't tell ground and sky
                // image upgrades apart.
                UpgradeType.GROUND_IMAGE, UpgradeType.SKY_IMAGE -> stringResource(R.string.rcu_it_upgrade_firmware)
            },
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall,
        )
    }
}
