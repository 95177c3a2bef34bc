/*
 * Takes layout coordinates and passes coordinates.p(), together with the held size, to m1_2.w. It
 * reads no value itself.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.x1
import androidx.compose.ui.layout.v_2
import v0.k_2

class LayoutSizeRecorder(
    private val size: x1<k_2>,
) : (v_2) -> Unit {
    override fun invoke(coordinates: v_2) {
        androidx.compose.foundation.text.m1_2.w(coordinates.p(), size)
    }
}
