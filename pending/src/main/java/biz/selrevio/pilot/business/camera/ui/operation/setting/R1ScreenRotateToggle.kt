/*
 * Flips the screen-rotation setting by sending the view model the opposite of the value it
 * currently holds.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import android.content.Context
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

class R1ScreenRotateToggle(
    private val controlViewModel: CameraViewModel,
    private val context: Context,
    private val r1ScreenRotate: State<Boolean>
): () -> Unit {
    override fun invoke() {
        // The new value comes from the observed state at call time, so a true value sends false.
        controlViewModel.setScreenRotate(context, !r1ScreenRotate.value)
    }
}
