package biz.selrevio.pilot.camera.ui

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class RotateGraphicsLayer(
    private val r1ScreenRotate: State<Boolean>,
) : Function1<GraphicsLayerScope, Unit> {
    /**
     * When the flag is false, nothing is set.
     */
    override fun invoke(view: GraphicsLayerScope) {
        // Turn the picture upside down and mirror it when the screen is rotated
        if (r1ScreenRotate.value) {
            view.apply {
                rotationZ = 180f
                scaleX = -1f
            }
        }
    }
}
