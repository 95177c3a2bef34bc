/*
 * Composable wrapper that forwards the title and both callbacks to
 * OutlinedIconButton.FileSelectDialog, passing changed with its lowest bit set through y_2.r.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import common.OutlinedIconButton

class FileSelectDialogContent(
    private val title: String,
    private val onDismiss: () -> Unit,
    private val onFileSelected: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        OutlinedIconButton.FileSelectDialog(
            title,
            onDismiss,
            onFileSelected,
            composer,
            y_2.r(changed or 1)
        )
    }
}
