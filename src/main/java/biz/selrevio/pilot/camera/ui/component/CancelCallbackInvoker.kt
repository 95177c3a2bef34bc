/*
 * Calls the optional cancel callback and does nothing when it is null.
 */
package biz.selrevio.pilot.camera.ui.component

class CancelCallbackInvoker(
    private val onCancelCallback: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onCancelCallback?.invoke()
    }
}
