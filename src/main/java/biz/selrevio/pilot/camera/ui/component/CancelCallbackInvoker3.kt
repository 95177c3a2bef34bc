/*
 * Wraps a nullable cancel callback as a plain () -> Unit; invoking it when the callback is null
 * does nothing.
 */
package biz.selrevio.pilot.camera.ui.component

internal class CancelCallbackInvoker3(
    private val onCancelCallback: (() -> Unit)?
) : Function0<Unit> {
    override fun invoke() {
        if (onCancelCallback != null) {
            onCancelCallback.invoke()
        }
    }
}
