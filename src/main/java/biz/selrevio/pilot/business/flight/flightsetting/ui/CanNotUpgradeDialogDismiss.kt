package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Hides the "can not upgrade" dialog when dismissed.
 */
class CanNotUpgradeDialogDismiss(
    private val showCanNotUpgradeDialog: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Only hides the dialog; no upgrade state is touched.
        showCanNotUpgradeDialog.value = false
    }
}
