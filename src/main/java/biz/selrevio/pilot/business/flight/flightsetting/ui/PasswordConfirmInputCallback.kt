package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Callback for password confirm input change (setter for passwordConfirmInput)
 */
class PasswordConfirmInputCallback(private val passwordConfirmInput: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        // Stores the raw text unchanged; no trimming or matching happens here.
        passwordConfirmInput.value = value
    }
}
