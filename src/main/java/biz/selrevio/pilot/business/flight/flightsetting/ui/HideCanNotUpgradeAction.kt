/*
 * Function object that closes the cannot-upgrade dialog by setting its shared visibility state to
 * false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

private class HideCanNotUpgradeAction(private val showCanNotUpgradeDialog: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showCanNotUpgradeDialog.value = false
    }
}
