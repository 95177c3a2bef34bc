/*
 * Adapts any dismiss lambda into a named () -> Unit that forwards each call to it.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
