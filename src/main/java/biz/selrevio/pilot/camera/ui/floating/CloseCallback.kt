/*
 * Adapts a close action into a plain no-argument function object.
 */
package biz.selrevio.pilot.camera.ui.floating

internal class CloseCallback(
    private val onClose: () -> Unit,
) : () -> Unit {

    override fun invoke() = onClose()

}
