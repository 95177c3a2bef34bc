/*
 * Captures the arguments of an UpgradeDialog call, which are the upgrade info and three callbacks,
 * together with the changed and default masks, and replays the call each time it is invoked with a
 * Composer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.UpgradeDialog
import biz.selrevio.pilot.bu.common.intent.http.model.UpgradeInfo

class UpgradeDialogContent3(
    val upgradeInfo: UpgradeInfo,
    val onDismissCallback: () -> Unit,
    val ignoreCheckCallback: (Boolean) -> Unit,
    val showDownloadDialog: () -> Unit,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable when its scope restarts
    override fun invoke(composer: Composer, flags: Int) {
        // Only changed is altered, by gaining bit 0; default is forwarded as stored.
        UpgradeDialog(
            upgradeInfo,
            onDismissCallback,
            ignoreCheckCallback,
            showDownloadDialog,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}
