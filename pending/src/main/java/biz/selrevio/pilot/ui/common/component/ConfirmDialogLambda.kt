/*
 * Stores the arguments of one ConfirmDialog call and replays them each time invoke runs with a new
 * Composer. The incoming flags are ignored. changed has its low bit forced on before
 * updateChangedFlags, so changed 4 becomes 5. default is passed unchanged.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import dialogs.ConfirmDialog

class ConfirmDialogLambda(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ConfirmDialog(
            title,
            content,
            cancelText,
            confirmText,
            onCancel,
            onDismiss,
            onConfirm,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
