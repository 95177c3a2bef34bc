/*
 * Calls FirmwareUpgradeDialog again with the arguments captured at construction, so the dialog can
 * be recomposed on its own. The incoming dirty argument is not used.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.y_2
import app.ui.screens.FirmwareUpgradeDialog

/**
 * 重组时重新调用 FirmwareUpgradeDialog
 */
class UpgradeDialogContent4(
    private val upgradeInfo: State<*>,
    private val justNeedTrans: Boolean,
    private val onCancelCallback: (() -> Unit)?,
    private val onDismiss: (() -> Unit)?,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        dirty1: Int,
    ) {
        // The stored changed flags are passed to y_2.r with the lowest bit forced on, so 4 becomes
        // 5; defaults are passed through unchanged.
        FirmwareUpgradeDialog(
            upgradeInfo,
            justNeedTrans,
            onCancelCallback,
            onDismiss,
            composer,
            y_2.r(changed or 1),
            defaults,
        )
    }
}
