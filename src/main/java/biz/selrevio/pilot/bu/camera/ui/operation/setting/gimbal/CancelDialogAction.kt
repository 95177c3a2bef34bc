/*
 * Cancel-button handler that only forwards the click to the given dismiss callback.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

internal class CancelDialogAction(private val dismissCallback: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
