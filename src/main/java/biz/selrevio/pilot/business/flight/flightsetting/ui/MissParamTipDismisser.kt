package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class MissParamTipDismisser(
    private val showMissParamTipDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only hides the tip dialog. Nothing else is reset here.
        showMissParamTipDialog.value = false
    }
}
