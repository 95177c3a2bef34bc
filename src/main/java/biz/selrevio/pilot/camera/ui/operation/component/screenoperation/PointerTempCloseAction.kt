/*
 * Zero-argument action that only calls the wrapped onPointerTempClose callback each time it runs.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

/** Forwards to [onPointerTempClose]. */
class PointerTempCloseAction(
    private val onPointerTempClose: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onPointerTempClose()
    }
}
