/*
 * Moves a correction step counter on each result. Success increments current by one. Failure
 * resets it to 1, shows the fail dialog, hides the progress indicator and shows the correct button
 * again.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class CorrectionResultHandler(
    private val current: MutableIntState,
    private val showFailDialog: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showCorrectBtn: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            // No upper bound is checked on the counter here.
            this.current.intValue = this.current.intValue + 1
        } else {
            this.current.intValue = 1
            this.showFailDialog.value = true
            this.showCorrectProgress.value = false
            this.showCorrectBtn.value = true
        }
    }
}
