/*
 * Wraps an onDismiss callback as a Function0 that calls it on every invoke.
 */
package biz.selrevio.pilot.app.compose.topbar

class DismissHandler(private val onDismiss: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
