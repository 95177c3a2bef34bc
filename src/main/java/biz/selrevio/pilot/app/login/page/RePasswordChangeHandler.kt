/*
 * Text-change callback that stores each new value in the rePassword state as it is, without
 * comparing it to the password.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class RePasswordChangeHandler(
    private val rePassword: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        rePassword.value = value
    }
}
