/*
 * Click callback that forwards to toRegisterClick, always passing null as the string argument.
 */
package biz.selrevio.pilot.app.login.page

class RegisterClickAction(
    private val toRegisterClick: (String?) -> Unit
) : () -> Unit {
    override fun invoke() {
        toRegisterClick.invoke(null)
    }
}
