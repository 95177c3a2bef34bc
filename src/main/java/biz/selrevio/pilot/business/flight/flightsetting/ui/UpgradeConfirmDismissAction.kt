package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Written for the rebuild (missing from the first commit): the cancel of the flight control
 * settings' ESC upgrade confirmation (the hub's B). It only closes that dialog; no upgrade starts.
 */
class UpgradeConfirmDismissAction(
    private val showConfirmDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showConfirmDialog.value = false
    }
}
