/*
 * Wraps onConfirm as a no-argument function object that calls it on each invoke.
 */
package biz.selrevio.pilot.app.compose.fpv

class ConfirmClickAction(
    private val onConfirm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
