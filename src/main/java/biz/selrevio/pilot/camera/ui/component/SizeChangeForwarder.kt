package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class SizeChangeForwarder(
    private val onSizeChanged: (Dp) -> Unit,
) : Function1<IntSize, Unit> {
    /**
     * Example: a size of 100 x 50 yields Dp(100f); the height is dropped.
     */
    override fun invoke(it: IntSize) {
        // The width in pixels is passed on as a Dp value, unconverted
        onSizeChanged(Dp(it.width.toFloat()))
    }
}
