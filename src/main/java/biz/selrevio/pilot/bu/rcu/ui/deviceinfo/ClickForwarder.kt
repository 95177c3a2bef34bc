/*
 * Wraps a callback as a plain function object that just runs it.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class ClickForwarder(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
