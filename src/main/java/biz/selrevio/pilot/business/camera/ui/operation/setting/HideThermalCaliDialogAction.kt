/*
 * Action that hides the dialog by setting showThermalEnvironmentCaliParameterSetDialog to false,
 * which recomposes the code that reads that state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class HideThermalCaliDialogAction(
    private val showThermalEnvironmentCaliParameterSetDialog: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        showThermalEnvironmentCaliParameterSetDialog.value = false
    }
}
