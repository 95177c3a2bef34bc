/*
 * A text-change callback that replaces the value of username with each string it receives.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

internal class UsernameChangeHandler(
    private val username: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        username.value = it
    }
}
