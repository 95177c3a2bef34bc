/*
 * Adapts ConfirmDialog with its dismiss and confirm callbacks to the (Composer?, Int) -> Unit
 * composable content shape.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.ConfirmDialog

class ConfirmDialogContent(
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val changed: Int,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Incoming flags are ignored; the captured flags with bit 0 set force the call.
        ConfirmDialog(onDismiss, onConfirm, composer, updateChangedFlags(this.changed or 0b1))
    }
}
