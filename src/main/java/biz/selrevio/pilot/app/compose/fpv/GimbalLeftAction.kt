/*
 * Callback with no arguments that reports a LEFT gimbal move, always passing false as the flag.
 */
package biz.selrevio.pilot.app.compose.fpv

/** Sends a left gimbal move. */
private class GimbalLeftAction(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onGimbalMove(GimbalDirection.LEFT, false)
    }
}
