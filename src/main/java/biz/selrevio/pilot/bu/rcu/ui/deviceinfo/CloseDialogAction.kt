/*
 * Forwards each call straight to the dismiss callback it was built with.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class CloseDialogAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
