/*
 * Flips isAgreed on each call, so two calls restore the starting value.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

internal class AgreementToggleHandler(
    private val isAgreed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isAgreed.value = !isAgreed.value
    }
}
