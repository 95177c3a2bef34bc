/*
 * Sets the parameter warning dialog's state to false each time it is invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class HideParamWarningDialog(
    private val showParamWarningDialogDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showParamWarningDialogDelegate.value = false
    }
}
