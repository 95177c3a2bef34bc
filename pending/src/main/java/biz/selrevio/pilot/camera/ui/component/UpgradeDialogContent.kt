/*
 * Keeps the upgrade info, the justNeedTrans flag and the cancel and dismiss callbacks so
 * FirmwareUpgradeDialog can be recomposed from this object alone. Each invoke ignores the passed
 * $changed and sets the lowest bit of the captured flags.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.v4_2
import dialogs.FirmwareUpgradeDialog

class UpgradeDialogContent(
    private val upgradeInfo: v4_2<*>,
    private val justNeedTrans: Boolean,
    private val onCancelCallback: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        FirmwareUpgradeDialog(upgradeInfo, justNeedTrans, onCancelCallback, onDismiss, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
