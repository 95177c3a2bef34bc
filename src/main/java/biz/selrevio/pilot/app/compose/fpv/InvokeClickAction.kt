/*
 * Callable wrapper that forwards each invocation to the captured click callback.
 */
package biz.selrevio.pilot.app.compose.fpv

class InvokeClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onClick.invoke()
    }
}
