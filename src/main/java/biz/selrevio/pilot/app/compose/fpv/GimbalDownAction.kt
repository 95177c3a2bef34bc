/*
 * Forwards one downward gimbal move to the callback, with false as the second argument.
 */
package biz.selrevio.pilot.app.compose.fpv

internal class GimbalDownAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onGimbalMove.invoke(GimbalDirection.DOWN, false)
    }
}
