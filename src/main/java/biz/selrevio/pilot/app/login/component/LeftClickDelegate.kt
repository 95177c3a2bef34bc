/*
 * Wraps the left-side click callback; invoking this object simply calls it once.
 */
package biz.selrevio.pilot.app.login.component

class LeftClickDelegate(
    private val onLeftClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onLeftClick.invoke()
    }
}
