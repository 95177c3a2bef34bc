/*
 * Callable that passes a yaw delta of -1 to the captured callback on each invocation.
 */
package biz.selrevio.pilot.app.compose.fpv

class YawLeftAction(
    private val onYawDelta: (Float) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onYawDelta.invoke(-1.0f)
    }
}
