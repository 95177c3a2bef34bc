/*
 * Click handler that inverts a shared Boolean state on each call, so two calls restore it.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class AgreementToggle(
    private val isAgreed: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        isAgreed.value = !isAgreed.value
    }
}
