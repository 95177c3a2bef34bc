/*
 * Forwards a click to onGimbalMove with direction DOWN and the flag true.
 */
package biz.selrevio.pilot.app.compose.fpv

/**
 * 云台下摇动作
 */
class GimbalDownAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() = onGimbalMove(GimbalDirection.DOWN, true)
}
