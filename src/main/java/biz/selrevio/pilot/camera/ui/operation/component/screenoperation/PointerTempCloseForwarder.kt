/*
 * Wraps a no-argument callback in its own class and calls it on each invoke.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

class PointerTempCloseForwarder(private val onPointerTempClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPointerTempClose.invoke()
    }
}
