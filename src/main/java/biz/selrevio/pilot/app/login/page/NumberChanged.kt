/*
 * Text-field callback that copies each new input into the shared number state.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

class NumberChanged(
    private val number: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        number.value = it
    }
}
