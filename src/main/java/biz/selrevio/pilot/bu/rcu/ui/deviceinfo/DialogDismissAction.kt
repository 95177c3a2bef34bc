/*
 * Wraps onDismiss as a click handler; DismissDialogContent remembers one instance per callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class DialogDismissAction(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
