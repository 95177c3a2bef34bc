/*
 * Callable wrapper that forwards each invocation to the captured dismiss callback.
 */
package biz.selrevio.pilot.app.compose.fpv

class DismissCallbackAction(
    private val onDisMiss: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onDisMiss.invoke()
    }
}
