package biz.selrevio.pilot.camera.ui.operation.siyi

import android.util.Size
import androidx.compose.runtime.State
import b0.c_2
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import v0.k_2

/**
 * Routes a tap either to applyFrameSize or to autoFocus, depending on the recognition state.
 */
class AiRecTapHandler3(
    private val aiRecState: State<AiRecState>,
    private val controlViewModel: CameraViewModel,
    private val size: State<k_2>
) : Function1<c_2, Unit> {

    /**
     * Any state other than AiRecState.ON falls through to autoFocus, with the same point and size.
     */
    override fun invoke(p1: c_2) {
        // width and height are packed into the high and low 32 bits
        if (aiRecState.value == AiRecState.ON) {
            // Here the size is wrapped in a Size, while autoFocus below takes width and height as
            // separate ints.
            controlViewModel.applyFrameSize(
                c_2.d(p1.a).toInt(),
                c_2.e(p1.a).toInt(),
                Size(
                    (size.value.a shr 32).toInt(),
                    (0xffffffffL and size.value.a).toInt()
                )
            )
        } else {
            controlViewModel.autoFocus(
                c_2.d(p1.a).toInt(),
                c_2.e(p1.a).toInt(),
                (size.value.a shr 32).toInt(),
                (0xffffffffL and size.value.a).toInt()
            )
        }
    }
}
