/*
 * Adapts AppSettingScreens.ValueSelector to a (Composer, Int) function, passing the captured value
 * and callback, plus the captured changed flags with the lowest bit set through
 * updateChangedFlags; invoke's own flags are ignored.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import settings.AppSettingScreens

class ValueSelectorContent(
    private val selectedValue: Int,
    private val onValueChange: (Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        AppSettingScreens.ValueSelector(
            selectedValue = selectedValue,
            onValueChange = onValueChange,
            composer = composer,
            updateChanged = updateChangedFlags(changed or 0x1),
        )
    }
}
