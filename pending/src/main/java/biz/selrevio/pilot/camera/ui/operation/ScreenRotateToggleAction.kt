/*
 * Asks the view model to set R1 rotation to the opposite of the State value read at click time, so
 * true becomes false.
 */
package biz.selrevio.pilot.camera.ui.operation

import android.content.Context
import androidx.compose.runtime.State
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

/** Toggles the R1 screen rotation. */
class ScreenRotateToggleAction(
    private val controlViewModel: CameraControlViewModel,
    private val context: Context,
    private val r1ScreenRotate: State<Boolean>,
) : () -> Unit {
    override fun invoke() {
        controlViewModel.setR1ScreenRotate(context, !r1ScreenRotate.value)
    }
}
