/*
 * Function object that forwards each invocation to the stored dismiss callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class DismissForwarder2(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
