/*
 * Click callback that just forwards to toUpClick, adding no checks or state of its own.
 */
package biz.selrevio.pilot.app.login.page

class ToUpClickAction(
    private val toUpClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        toUpClick.invoke()
    }
}
