/*
 * Forwards every call to onDismiss, passing no arguments and returning nothing.
 */
package biz.selrevio.pilot.ui.common.component

class DismissAction3(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() { onDismiss.invoke() }
}
