/*
 * Dismiss action that writes false into the shared showCalibrationCompleteDialog state, which
 * makes Compose recompose whatever reads that state.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class HideCalibrationDialogAction(
    private val showCalibrationCompleteDialog: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        showCalibrationCompleteDialog.value = false
    }
}
