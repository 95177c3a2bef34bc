/*
 * Checks a yaw step, writes its display text to IlluminatorViewModel and then saves it by
 * launching SaveIlluminatorStepCoroutine in the view model's scope.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel
import biz.selrevio.pilot.business.camera.viewmodels.SaveIlluminatorStepCoroutine
import kotlinx.coroutines.launch
import logging.AppLog

/** Saves a yaw step change. */
private class YawStepSetter(
    private val illuminatorViewModel: IlluminatorViewModel,
) : (Float) -> Unit {
    override fun invoke(step: Float) {
        // Zero and negative steps are logged as a warning and change nothing, neither the text nor
        // the saved value.
        if (step <= 0f) {
            AppLog.w("set yaw step error value: $step", "IlluminatorViewModel")
            return
        }
        // The text is set synchronously before the save is launched, so it shows the new step
        // while the save is still running.
        illuminatorViewModel.focusStepText.value = illuminatorViewModel.speedStepText(step)
        illuminatorViewModel.viewModelScope.launch(
            block = SaveIlluminatorStepCoroutine(illuminatorViewModel, step, null),
        )
    }
}
