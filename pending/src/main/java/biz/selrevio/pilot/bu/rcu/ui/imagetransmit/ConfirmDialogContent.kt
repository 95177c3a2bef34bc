/*
 * Wraps a call to showConfirmDialog as a stored composable body, so the same title, text and
 * callbacks can be drawn again later without rebuilding them.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.showConfirmDialog

class ConfirmDialogContent(
    private val title: String,
    private val content: String,
    private val onDismissRequest: () -> Unit,
    private val onConfirmation: () -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
        
    override fun invoke(p1: Composer, i: Int) {
        // The incoming int is ignored; the stored changed flags get their lowest bit set before
        // updateChangedFlags, and default is passed through as it is.
        showConfirmDialog(
            title,
            content,
            onDismissRequest,
            onConfirmation,
            p1,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
