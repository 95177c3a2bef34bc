/*
 * Adapts a FileDialog call into a composable lambda object of type (Composer, Int) -> Unit,
 * holding the title, dismiss and confirm callbacks and the caller's changed flags.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class DialogContentWrapper(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onConfirm: (String) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changedFlags: Int
    ) {
        FileDialog(
            updateChangedFlags(changed or 1),
            composer,
            title,
            onDismiss,
            onConfirm
        )
    }
}
