/*
 * Wraps a click callback and calls it unchanged on each invoke.
 */
package biz.selrevio.pilot.bu.rcu.ui.keysetting

class ModeClickForwarder(
    private val modeClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        modeClick.invoke()
    }
}
