/*
 * Re-runs ButtonComponents.ConfirmDialog with the title, texts, callbacks and default bits
 * captured at construction, so a caller can hand this object to Compose as a two-argument
 * callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ButtonComponents
import functions.NoArgAction
import functions.TwoArgCallback

class ConfirmDialogContent3(
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val onDismissRequest: NoArgAction,
    private val onConfirmation: NoArgAction,
    private val changed: Int,
    private val defaultBits: Int,
) : TwoArgCallback {

    /**
     * The flags argument is ignored. Instead, the captured changed value, with its low bit set,
     * goes through updateChangedFlags; for example, changed 6 becomes 7 before the update.
     */
    override fun invoke(composer: Composer?, flags: Int) {
        ButtonComponents.ConfirmDialog(
            title,
            content,
            confirmText,
            onDismissRequest,
            onConfirmation,
            composer,
            updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
