/*
 * Holds the brake and warning alarm configs and two flags, and renders
 * SettingScreens.DistanceAlarmSetting with them each time it is invoked with a Composer.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.SettingScreens

internal class AlarmConfigContent(
    private val brakeConfig: AlarmConfigHolder,
    private val warningConfig: AlarmConfigHolder,
    private val isEnabled: Boolean,
    private val isE900: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // The values go in constructor order, and the captured changed value, with bit 0 set, is
        // passed through updateChangedFlags.
        SettingScreens.DistanceAlarmSetting(
            brakeConfig,
            warningConfig,
            isEnabled,
            isE900,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
