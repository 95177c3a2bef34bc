/*
 * Wraps a no-argument callback; invoking this object just forwards the call to it.
 */
package biz.selrevio.pilot.app.login.component

class ClickDelegate(
    private val onClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onClick.invoke()
    }
}
