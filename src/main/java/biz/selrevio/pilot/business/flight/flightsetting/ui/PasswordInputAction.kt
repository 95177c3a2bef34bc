/*
 * String callback that forwards the entered password unchanged to inputEditPasswordCallback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class PasswordInputAction(
    private val inputEditPasswordCallback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(inputPassword: String) {
        inputEditPasswordCallback(inputPassword)
    }
}
