/*
 * Click handler that launches CalibrationStartJob in the view model's scope. Invoke returns at
 * once, and each click starts a new job, since nothing here checks for a running one.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.gimbal

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.CalibrationStartJob
import biz.selrevio.pilot.business.camera.viewmodels.CameraControlViewModel
import kotlinx.coroutines.launch

internal class StartCalibrationAction3(private val controlViewModel: CameraControlViewModel) : Function0<Unit> {
    override fun invoke() {
        controlViewModel.viewModelScope.launch(block = CalibrationStartJob(controlViewModel))
    }
}
