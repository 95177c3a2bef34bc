/*
 * Forwards each call to the pointer-temperature close callback unchanged.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

class PointerTempCloseInvoker(private val onPointerTempClose: () -> Unit) : () -> Unit {
    override fun invoke() {
        onPointerTempClose()
    }
}
