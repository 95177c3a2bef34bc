/*
 * Calls AppSettingScreens.SliderSingleSetting with the arguments captured at construction, passing
 * the Float value and the Long realValue side by side, unchanged.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import screens.AppSettingScreens

class SliderSettingUpdater(
    private val modifier: Modifier?,
    private val icon: Painter?,
    private val title: String,
    private val value: Float,
    private val realValue: Long,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val onValueChange: (Float) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Before y_2.r, changed or 1 sets bit 0, so 0x30 becomes 0x31. defaultFlags and the
        // modifier pass through as stored, and p2 is unused.
        AppSettingScreens.SliderSingleSetting(
            modifier,
            icon,
            title,
            value,
            realValue,
            valueRange,
            onValueChange,
            p1,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
