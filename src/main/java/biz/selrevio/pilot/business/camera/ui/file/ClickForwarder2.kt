/*
 * Forwards each invocation straight to onClick, adding no state or checks.
 */
package biz.selrevio.pilot.business.camera.ui.file

class ClickForwarder2(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
