/*
 * Packages a confirm dialog's title, file name and confirm and cancel callbacks as a content
 * function, so invoking it with a Composer draws upgradeConfirmDialog with them.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.upgradeConfirmDialog

internal class ConfirmFileDialogContent(
    private val title: String,
    private val fileName: String,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Every call sends the same stored values, with changedFlags given bit 0 first (0b10
        // becomes 0b11).
        upgradeConfirmDialog(
            title,
            fileName,
            onConfirm,
            onCancel,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
