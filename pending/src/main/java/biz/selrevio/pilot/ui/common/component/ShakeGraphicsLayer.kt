/*
 * On every graphics-layer pass, reads the current value of shakeOffset, converts it to Float and
 * hands it to u0_2.z on the layer.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.animation.core.e_2
import androidx.compose.ui.graphics.d0_2
import androidx.compose.ui.graphics.u0_2

class ShakeGraphicsLayer(
    private val shakeOffset: e_2
) : Function1<d0_2, Unit> {
    override fun invoke(graphicsLayer: d0_2) {
        val offset = (shakeOffset.d() as Number).toFloat()
        (graphicsLayer as u0_2).z(offset)
    }
}
