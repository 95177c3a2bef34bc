/*
 * Wraps a callback as a click action that simply forwards to it.
 */
package biz.selrevio.pilot.app.compose.fpv

class ConfirmAction(
    private val onConfirm: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
