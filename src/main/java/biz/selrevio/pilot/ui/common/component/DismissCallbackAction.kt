/*
 * Function object that forwards each invocation to the wrapped onDismiss callback.
 */
package biz.selrevio.pilot.ui.common.component

class DismissCallbackAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
