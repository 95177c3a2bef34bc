/*
 * Copies each input string straight into passwordInput, with no trimming, checking or length
 * limit.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class PasswordInputUpdater(
    private val passwordInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        passwordInput.value = input
    }
}
