/*
 * Text-field callback that copies each new input into the shared username state.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class UsernameChanged(
    private val username: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        username.value = it
    }
}
