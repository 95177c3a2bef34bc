/*
 * Reads a packed width and height from a state holder, turns it into a Size and sends that to the
 * view model's applyCropRect together with an all-zero Rect and CameraRenderState.DISABLE.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.graphics.Rect
import android.util.Size
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import functions.NoArgAction
import app.camera.CameraRenderState
import unit.PackedSize

class PreviewRectHandler(
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>,
) : kotlin.jvm.internal.l_2(0), NoArgAction<Unit> {
    /**
     * Example: packedValue 0x0000078000000438 gives width 1920 and height 1080; if size.value is
     * not a PackedSize, the cast throws ClassCastException.
     */
    override operator fun invoke() {
        // Packed size: width in the upper 32 bits, height in the lower 32 bits
        controlViewModel.applyCropRect(
            Rect(0, 0, 0, 0),
            Size(
                ((size.value as PackedSize).packedValue shr 32).toInt(),
                ((size.value as PackedSize).packedValue and 0xFFFFFFFFL).toInt()
            ),
            CameraRenderState.DISABLE
        )
    }
}
