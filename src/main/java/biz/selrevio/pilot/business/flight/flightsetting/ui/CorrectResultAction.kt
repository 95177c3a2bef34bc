/*
 * Turns a correction start result into dialog state. Success hides the correct button and shows
 * progress; failure shows the fail dialog and leaves the other flags untouched.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class CorrectResultAction(
    private val showCorrectBtn: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>,
    private val showFailDialog: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            showCorrectBtn.value = false
            showCorrectProgress.value = true
        } else {
            showFailDialog.value = true
        }
    }
}
