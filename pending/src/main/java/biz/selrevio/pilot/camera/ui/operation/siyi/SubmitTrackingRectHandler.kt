/*
 * Sends a selected rectangle to the view model's submitTrackingRect with no minimum-size check.
 * Each edge is truncated to Int, and the frame size is added from the packed state.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import geometry.Rect2
import units.PackedSize

internal class SubmitTrackingRectHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<PackedSize>
) : Function1<Rect2, Unit> {
    /**
     * Truncation is toward zero, so an edge of 12.9f is sent as 12 and one of -0.5f as 0.
     */
    override fun invoke(data: Rect2) {
        // Width is packed in the upper 32 bits, height in the lower 32 bits
        controlViewModel.submitTrackingRect(
            data.left.toInt(),
            data.top.toInt(), data.right.toInt(),
            data.bottom.toInt(),
            Size(
                (size.value.packedValue shr 32).toInt(),
                (size.value.packedValue and 0xffffffffL).toInt()
            )
        )
    }
}
