package biz.selrevio.pilot.camera.ui

import androidx.compose.runtime.v4_2
import androidx.compose.ui.graphics.u0_2

class RotateGraphicsLayer(
    private val r1ScreenRotate: v4_2<Boolean>,
) : Function1<androidx.compose.ui.graphics.d0_2, Unit> {
    /**
     * When the flag is false, nothing is set. The cast throws if the scope is not a u0_2.
     */
    override fun invoke(view: androidx.compose.ui.graphics.d0_2) {
        // Turn the picture upside down and mirror it when the screen is rotated
        if (r1ScreenRotate.value) {
            (view as u0_2).apply {
                f(180f)
                l(-1f)
            }
        }
    }
}
