/*
 * Forwards each invocation unchanged to the stored plane-activation navigation callback.
 */
package biz.selrevio.pilot.app.compose.setting

class PlaneActivationCallback(
    private val onNavigateToPlaneActivation: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToPlaneActivation()
    }
}
