/*
 * A text-change callback that replaces the value of password with each new string it receives.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

internal class PasswordChangeHandler2(
    private val password: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        password.value = it
    }
}
