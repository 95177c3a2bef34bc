/*
 * Sends every tap to applyOnceSize with no state check. It passes the two tap values from d and e
 * and the frame size read from size at that moment.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class PointerTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        val packed = offset.a
        controlViewModel.applyOnceSize(
            b0.c_2.d(packed).toInt(),
            b0.c_2.e(packed).toInt(),
            Size(
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            )
        )
    }
}
