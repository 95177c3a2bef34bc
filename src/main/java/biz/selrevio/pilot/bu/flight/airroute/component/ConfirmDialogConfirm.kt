/*
 * Runs onConfirm, then marks isConfirmClicked true; ConfirmDialogCardContent reads that flag to
 * disable a one-click OK button.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.MutableState

internal class ConfirmDialogConfirm(
    private val onConfirm: () -> Unit,
    private val isConfirmClicked: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
        isConfirmClicked.value = true
    }
}
