/*
 * Adapts onDismiss into a no-argument function object that just calls it.
 */
package biz.selrevio.pilot.business.camera.ui.setting

internal class DismissAction2(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke(): Unit = onDismiss()
}
