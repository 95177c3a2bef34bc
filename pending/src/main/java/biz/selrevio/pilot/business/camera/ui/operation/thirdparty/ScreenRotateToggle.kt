/*
 * Toggles R1 screen rotation by passing the view model the opposite of the state's current value;
 * this class never writes the state itself.
 */
package biz.selrevio.pilot.business.camera.ui.operation.thirdparty

import android.content.Context
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel

class ScreenRotateToggle(
    private val controlViewModel: CameraControlViewModel,
    private val context: Context,
    private val r1ScreenRotate: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        controlViewModel.setR1ScreenRotate(context, !r1ScreenRotate.value)
    }
}
