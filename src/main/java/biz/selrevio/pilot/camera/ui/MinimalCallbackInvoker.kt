/*
 * Calls the optional onMinimal callback and does nothing when it is null.
 */
package biz.selrevio.pilot.camera.ui

class MinimalCallbackInvoker(
    private val onMinimal: (() -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        onMinimal?.invoke()
    }
}
