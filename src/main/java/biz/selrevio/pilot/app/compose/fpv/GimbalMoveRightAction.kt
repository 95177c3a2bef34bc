/*
 * Click action that asks for a gimbal move to the right, passing false as the second flag.
 */
package biz.selrevio.pilot.app.compose.fpv

class GimbalMoveRightAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onGimbalMove(GimbalDirection.RIGHT, false)
    }
}
