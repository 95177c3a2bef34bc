/*
 * Adapts onDismiss to a plain function that calls it on every invocation.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class DismissForwarder(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
