/*
 * Wraps the real-name navigation callback as a Function0 and forwards each invoke unchanged.
 */
package biz.selrevio.pilot.app.compose.setting

class NavigateToRealNameForwarder(
    private val onNavigateToRealNameActivation: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onNavigateToRealNameActivation.invoke()
    }
}
