/*
 * Wraps onDismissCallback as a no-argument function that only calls it.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

class DismissAction(
    private val onDismissCallback: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismissCallback.invoke()
    }
}
