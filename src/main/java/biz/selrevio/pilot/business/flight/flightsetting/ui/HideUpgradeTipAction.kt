/*
 * Function object that closes the upgrade tip dialog by setting its shared visibility state to
 * false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

private class HideUpgradeTipAction(
    private val showUpgradeTipDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showUpgradeTipDialog.value = false
    }
}
