/*
 * Wraps a VibrationSetting so that invoking it renders SettingTopBar for that setting.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composable
import settings.VibrationSetting

internal class VibrationSettingWrapper(private val vibration: VibrationSetting) {
    @Composable
    operator fun invoke() {
        SettingTopBar(vibration)
    }
}
