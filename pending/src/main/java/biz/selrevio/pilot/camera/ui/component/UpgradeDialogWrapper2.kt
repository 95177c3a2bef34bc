/*
 * Captures the upgrade info State, both callbacks and the masks of one CameraUpgradeDialog call so
 * it can be re-run as a (Composer, Int) function.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import dialogs.CameraUpgradeDialog
import upgrade.CameraUpgradeInfo

internal class UpgradeDialogWrapper2(
    private val cameraUpgradeInfo: State<CameraUpgradeInfo>,
    private val onCancelCallback: (() -> Unit)?,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val default: Int
) : Function2<Composer, Int, Unit> {
    /**
     * composerFlags is ignored. The saved changed mask gets bit 0 set, and the default mask passes
     * through as stored.
     */
    override fun invoke(composer: Composer, composerFlags: Int) {
        CameraUpgradeDialog(
            cameraUpgradeInfo,
            onCancelCallback,
            onDismiss,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
