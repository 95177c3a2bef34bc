/*
 * Wraps a lambda as a function object whose invoke simply calls it.
 */
package biz.selrevio.pilot.rcuservice.overlay

class DismissCallback(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss()
    }
}
