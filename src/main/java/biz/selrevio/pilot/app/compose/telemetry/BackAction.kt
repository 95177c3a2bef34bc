/*
 * Adapter that calls the supplied onBack callback on each invocation.
 */
package biz.selrevio.pilot.app.compose.telemetry

class BackAction(
    private val onBack: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onBack.invoke()
    }
}
