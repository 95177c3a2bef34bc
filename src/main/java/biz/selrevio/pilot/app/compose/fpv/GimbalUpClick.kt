/*
 * Click handler that calls onGimbalMove with GimbalDirection.UP and true.
 */
package biz.selrevio.pilot.app.compose.fpv

class GimbalUpClick(
    private val onGimbalMove: (GimbalDirection, Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onGimbalMove(GimbalDirection.UP, true)
    }
}
