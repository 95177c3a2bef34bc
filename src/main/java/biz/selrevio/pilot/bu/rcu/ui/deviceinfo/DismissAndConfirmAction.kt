/*
 * Runs onDismiss and then onConfirm; if onDismiss throws, onConfirm is never reached.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

class DismissAndConfirmAction(
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
        onConfirm.invoke()
    }
}
