/*
 * A text-change callback that writes each value into rePassword, which RegisterSubmitHandler
 * compares against password.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

internal class RePasswordChangeHandler2(
    private val rePassword: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        rePassword.value = it
    }
}
