/*
 * Redraw body for the format confirmation dialog, keeping both callbacks and the flag value so
 * each redraw passes identical arguments.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [FormatConfirmDialog] with the captured [onDismiss] and [onConfirm].
 */
class ConfirmDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Ignores p2 and passes the stored flags with their lowest bit set.
        FormatConfirmDialog(onDismiss, onConfirm, p1, updateChangedFlags(changed or 1))
    }
}
