/*
 * Text-change callback that writes each new value straight into the shared password state, with no
 * trimming or checks.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class PasswordChangeHandler(
    private val password: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        password.value = value
    }
}
