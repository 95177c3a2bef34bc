/*
 * Fixes the view model and two flag values at construction so the camera settings screen can be
 * passed around as a plain content function of a Composer and an Int.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.business.camera.viewmodels.CameraSettingViewModel
import screens.CameraSettingScreen

internal class CameraSettingsContent(
    private val settingViewModel: CameraSettingViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Bit 0 of the stored flags is set before updateChangedFlags, so 0b100 becomes 0b101; the
        // changed argument is not used.
        CameraSettingScreen(
            settingViewModel,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
