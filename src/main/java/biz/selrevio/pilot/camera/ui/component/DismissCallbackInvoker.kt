/*
 * Invoking it runs the wrapped onDismiss callback and nothing else.
 */
package biz.selrevio.pilot.camera.ui.component

class DismissCallbackInvoker(
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }
}
