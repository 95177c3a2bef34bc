package biz.selrevio.pilot.camera.ui.component

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

class SizeChangeForwarder(
    private val density: Density,
    private val onSizeChanged: (Dp) -> Unit,
) : Function1<IntSize, Unit> {
    /**
     * Example: a size of 100 x 50 at density 2.0 yields 50.dp; the height is dropped.
     */
    override fun invoke(it: IntSize) {
        // The width in pixels is converted to Dp with the density
        onSizeChanged(with(density) { it.width.toDp() })
    }
}
