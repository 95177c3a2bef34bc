/*
 * Flips the shared password-visibility state on each call, so two calls in a row restore the
 * original value.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.MutableState

class TogglePasswordVisibility(
    private val passwordVisible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
