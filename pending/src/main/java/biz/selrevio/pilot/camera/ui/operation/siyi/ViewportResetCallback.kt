/*
 * Sends applyCropRect an empty Rect(0, 0, 0, 0), the current view size and DISABLE. The width
 * comes from the high 32 bits of size.value and the height from the low 32 bits.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState
import v0.k_2

class ViewportResetCallback(
    private val controlViewModel: CameraViewModel,
    private val size: x1<k_2>,
) : () -> Unit {
    /**
     * Because size.value is read on every call, a packed value of 0x0000078000000438 at call time
     * is sent as Size(1920, 1080).
     */
    override fun invoke() {
        // packed size: width in the high 32 bits, height in the low 32 bits
        controlViewModel.applyCropRect(
            Rect(
                0,
                0,
                0,
                0,
            ),
            Size(
                (size.value.a shr 32).toInt(), (size.value.a and 0xffffffffL).toInt()
            ),
            CameraRenderState.DISABLE
        )
    }
}
