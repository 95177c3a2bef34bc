/*
 * Routes each tap by AI recognition state. While aiRecState holds AiRecState.ON, the tap goes to
 * applyFrameSize. Otherwise the same tap values go to autoFocus, and that includes null or any
 * other value.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class AiRecTapFallbackHandler(
    private val aiRecState: v4_2<*>,
    private val controlViewModel: CameraViewModel,
    private val size: x1<*>
) : (b0.c_2) -> Unit {
    override fun invoke(offset: b0.c_2) {
        val packed = offset.a
        if (aiRecState.value == AiRecState.ON) {
            controlViewModel.applyFrameSize(
                b0.c_2.d(packed).toInt(),
                b0.c_2.e(packed).toInt(),
                Size(
                    ((size.value as v0.k_2).a shr 32).toInt(),
                    ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
                )
            )
        } else {
            // autoFocus gets width and height as two separate Ints rather than one Size, both
            // split from the same 64-bit field.
            controlViewModel.autoFocus(
                b0.c_2.d(packed).toInt(),
                b0.c_2.e(packed).toInt(),
                ((size.value as v0.k_2).a shr 32).toInt(),
                ((size.value as v0.k_2).a and 0xFFFFFFFFL).toInt()
            )
        }
    }
}
