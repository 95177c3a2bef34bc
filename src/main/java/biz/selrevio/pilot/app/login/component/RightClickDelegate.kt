/*
 * Wraps the right-side click callback; invoking this object forwards to it.
 */
package biz.selrevio.pilot.app.login.component

class RightClickDelegate(
    private val onRightClick: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onRightClick.invoke()
    }
}
