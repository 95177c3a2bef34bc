/*
 * Passes the value of number at click time to toRegisterClick, so later edits do not reach it.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.MutableState

internal class ToRegisterClickHandler(
    private val toRegisterClick: (String) -> Unit,
    private val number: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        toRegisterClick.invoke(number.value)
    }
}
