/*
 * Callable that reports one rightward gimbal move, always passing true as the second argument.
 */
package biz.selrevio.pilot.app.compose.fpv

class GimbalRightAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        onGimbalMove.invoke(GimbalDirection.RIGHT, true)
    }
}
