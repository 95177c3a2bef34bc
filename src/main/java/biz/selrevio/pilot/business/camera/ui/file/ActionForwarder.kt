/*
 * Wraps a no-argument function and calls it on each invoke.
 */
package biz.selrevio.pilot.business.camera.ui.file

class ActionForwarder(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }

}
