/*
 * Turns an offset into a view-model call, choosing the target by the thermalAI flag: true goes to
 * applyFrameSize, false to applyOnceSize.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.x1
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda
import v0.k_2

class ThermalSizeLambda(
    private val controlViewModel: CameraViewModel,
    private val size: x1,
    private val thermalAI: x1
) : Lambda<Unit>(1), (c_2) -> Unit {
    override fun invoke(it: c_2) {
        // the packed size holds the width in the high and the height in the low 32 bits
        if (thermalAI.value as Boolean) {
            // Example: a packed value of 1920 × 2^32 + 1080 gives Size(1920, 1080). A low half
            // above Int.MAX_VALUE turns negative after toInt.
            controlViewModel.applyFrameSize(
                x = c_2.d(it.a).toInt(),
                y = c_2.e(it.a).toInt(),
                size = Size(
                    ((size.value as k_2).a shr 32).toInt(),
                    ((size.value as k_2).a and 0xffffffffL).toInt()
                )
            )
        } else {
            controlViewModel.applyOnceSize(
                x = c_2.d(it.a).toInt(),
                y = c_2.e(it.a).toInt(),
                size = Size(
                    ((size.value as k_2).a shr 32).toInt(),
                    ((size.value as k_2).a and 0xffffffffL).toInt()
                )
            )
        }
    }
}
