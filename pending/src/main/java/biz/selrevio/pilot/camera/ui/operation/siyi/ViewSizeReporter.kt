/*
 * On each layout callback, passes coordinates.p() and the size holder to m1_2.w, then reads
 * size.value. It splits that value into a width and a height and sends the result to
 * setInitialSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import androidx.compose.ui.layout.v_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

class ViewSizeReporter(
    private val size: x1<k_2>,
    private val controlViewModel: CameraViewModel,
) : (v_2) -> Unit {
    override fun invoke(coordinates: v_2) {
        // This call must stay before the read below, because the reported Size is whatever
        // size.value holds after it returns.
        androidx.compose.foundation.text.m1_2.w(coordinates.p(), size)
        // packed size: width in the high 32 bits, height in the low 32 bits
        controlViewModel.setInitialSize(
            Size(
                (size.value.a shr 32).toInt(),
                (size.value.a and 0xffffffffL).toInt(),
            )
        )
    }
}
