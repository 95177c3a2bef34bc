/*
 * Callable wrapper that forwards each invocation to the captured cancel callback.
 */
package biz.selrevio.pilot.app.compose.fpv

class CancelCallbackAction(
    private val onCancel: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onCancel.invoke()
    }
}
