/*
 * Handles a finished rectangle selection by sending it to the view model. A rectangle larger than
 * 10 dp on both sides goes either to tracking or to a one-time crop. The thermalAI flag, read at
 * call time, picks which one. Both paths pass the current frame size, unpacked from one packed
 * long. Rectangles that are too small are only logged.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import dimension.pxToDp
import geometry.Rect2
import app.log.Log2
import units.Density
import units.PackedSize

internal class RectSelectionHandler2(
    private val density: Density,
    private val controlViewModel: CameraViewModel,
    private val size: x1<PackedSize>,
    private val thermalAI: x1<Boolean>
) : Function1<Rect2, Unit> {
    override fun invoke(rect: Rect2) {
        // Both sides must be strictly above 10 dp, so a rectangle exactly 10 dp wide is rejected;
        // pixel widths are truncated to Int before conversion.
        if (pxToDp(rect.size.width.toInt(), density) > 10f && pxToDp(
                rect.size.height.toInt(),
                density
            ) > 10f
        ) {
            // Width is packed in the upper 32 bits, height in the lower 32 bits
            if (thermalAI.value) {
                // Example: a packed value of 0x0000078000000438 gives Size(1920, 1080); each edge
                // is also truncated toward zero, so 12.9 is sent as 12.
                controlViewModel.submitTrackingRect(
                    rect.left.toInt(),
                    rect.top.toInt(), rect.right.toInt(),
                    rect.bottom.toInt(),
                    Size(
                        (size.value.packedValue shr 32).toInt(),
                        (size.value.packedValue and 0xffffffffL).toInt()
                    )
                )
            } else {
                // On this path the edges are wrapped in an android.graphics.Rect, while the
                // tracking path passes them as four separate ints.
                controlViewModel.applyCropRectOnce(
                    Rect(
                        rect.left.toInt(),
                        rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt()
                    ),
                    Size(
                        (size.value.packedValue shr 32).toInt(),
                        (size.value.packedValue and 0xffffffffL).toInt()
                    )
                )
            }
        } else {
            Log2.debug("rect too small", "CameraZT30Operation")
        }
    }
}
