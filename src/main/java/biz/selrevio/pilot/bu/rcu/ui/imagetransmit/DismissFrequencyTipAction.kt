/*
 * Cancels the frequency band tip: it hides the dialog and discards the pending change without
 * running it.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class DismissFrequencyTipAction(
    private val showFrequencyBandTipDialog: MutableState<Boolean>,
    private val frequencyBandsChangePendingAction: MutableState<(() -> Unit)?>
) : () -> Unit {
    override fun invoke() {
        showFrequencyBandTipDialog.value = false
        frequencyBandsChangePendingAction.value = null
    }
}
