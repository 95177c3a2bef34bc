/*
 * Text-field callback that copies each new input into the shared password state.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class PasswordChanged(
    private val password: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        password.value = it
    }
}
