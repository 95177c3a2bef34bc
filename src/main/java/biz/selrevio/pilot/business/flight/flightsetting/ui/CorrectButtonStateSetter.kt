/*
 * Shows the correct button again and hides its progress indicator once a correction reports back.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 矫正按钮
 */
class CorrectButtonStateSetter(
    private val showCorrectBtn: MutableState<Boolean>,
    private val showCorrectProgress: MutableState<Boolean>
) : (Boolean) -> Unit {
    /**
     * The same state is set whether success is true or false.
     */
    override fun invoke(success: Boolean) {
        showCorrectBtn.value = true
        showCorrectProgress.value = false
    }
}
