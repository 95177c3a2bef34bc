/*
 * Confirms the frequency band tip: it hides the dialog, runs any pending change, then clears it,
 * so a second confirm runs nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class ConfirmFrequencyBandAction(
    private val showFrequencyBandTipDialog: MutableState<Boolean>,
    private val frequencyBandsChangePendingAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        showFrequencyBandTipDialog.value = false
        frequencyBandsChangePendingAction.value?.invoke()
        frequencyBandsChangePendingAction.value = null
    }
}
