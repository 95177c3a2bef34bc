/*
 * Clears the crop by sending an all-zero Rect with the DISABLE render state. The current frame
 * size, unpacked from the shared packed state, is still passed along with it.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import app.camera.CameraRenderState
import units.PackedSize

internal class ResetTrackingRectAction(
    private val controlViewModel: CameraViewModel,
    private val size: x1<PackedSize>
) : Function0<Unit> {
    /**
     * size.value is read on every call rather than at construction, so each reset uses the value
     * held at that moment.
     */
    override fun invoke() {
        // Width is packed in the upper 32 bits, height in the lower 32 bits
        controlViewModel.applyCropRect(
            Rect(0, 0, 0, 0), Size(
                (size.value.packedValue shr 32).toInt(),
                (size.value.packedValue and 0xffffffffL).toInt()
            ), CameraRenderState.DISABLE
        )
    }
}
