/*
 * Dismisses the format confirmation dialog by setting its shared visibility flag to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

private class HideFormatDialogAction(
    private val showFormatConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        showFormatConfirmDialog.value = false
    }
}
