package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Ignores the received string and only sets the verified flag to true. It never resets the flag to
 * false.
 */
class PasswordVerifiedHandler(
    private val editPasswordVerified: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        editPasswordVerified.value = true
    }
}
