/*
 * Forwards a fixed LEFT direction and a true flag to the supplied gimbal callback.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * 控制云台左移
 */
class MoveGimbalLeftAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onGimbalMove(GimbalDirection.LEFT, true)
    }
}
