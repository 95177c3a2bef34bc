package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState
import screens.AppSettingScreens

/**
 * Light mode and strobe are turned off on every press, whichever way the gimbal control toggles.
 */
internal class ToggleGimbalControlAction(
    private val showLightMode: MutableState<Boolean>,
    private val showStrobe: MutableState<Boolean>,
    private val showGimbalControl: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        AppSettingScreens.setShowLightMode(showLightMode, false)
        AppSettingScreens.setShowStrobe(showStrobe, false)
        showGimbalControl.value = !showGimbalControl.value
        if (showGimbalControl.value) {
            AppSettingScreens.setShowStrobe(showStrobe, false)
        }
    }
}
