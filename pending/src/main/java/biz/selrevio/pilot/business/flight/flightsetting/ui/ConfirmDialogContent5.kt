/*
 * Composable dialog body that hands the dismiss and confirm callbacks to
 * ComponentDialogInstance.getInstance and renders whatever that call produces.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable

class ConfirmDialogContent5(
    private val onDismiss: () -> Unit,
    private val onConfirm: (Int) -> Unit,
    private val changed: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ComponentDialogInstance.getInstance(onDismiss, onConfirm)
    }
}
