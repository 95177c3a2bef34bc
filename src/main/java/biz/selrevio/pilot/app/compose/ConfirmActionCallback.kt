/*
 * Wraps a no-argument callback as a function object that forwards each call.
 */
package biz.selrevio.pilot.app.compose

class ConfirmActionCallback(
    private val onConfirmation: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirmation()
    }
}
