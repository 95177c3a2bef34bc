package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Sets the reboot-required dialog flag to false. Anything composed from this state recomposes with
 * the dialog hidden.
 */
class HideRebootDialogAction(
    private val showRequiredRebootDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showRequiredRebootDialog.value = false
    }
}
