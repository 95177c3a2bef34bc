/*
 * Invokes onClick when it is set; with a null callback, each call does nothing.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class OptionalClickAction(
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onClick?.invoke()
    }
}
