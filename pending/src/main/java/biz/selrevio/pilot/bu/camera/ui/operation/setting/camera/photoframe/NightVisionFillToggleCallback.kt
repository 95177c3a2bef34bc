/*
 * Stores a night vision fill switch change in the view model and logs it.
 */
package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import log.AppLogger

class NightVisionFillToggleCallback(
    private val controlViewModel: CameraViewModel
) : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(isActive: Boolean) {
        // Unlike the fill-night setting callback, this stores the state without calling
        // applyFillNightSetting.
        controlViewModel.setFillNightEnabled(isActive)
        // Logs the new black-and-white night vision state
        m1_2.z("开启黑白夜视模式: ", isActive, AppLogger, "NightVisionFillNightSetting", 4)
    }
}
