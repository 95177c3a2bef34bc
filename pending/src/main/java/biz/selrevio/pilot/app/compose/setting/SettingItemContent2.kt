/*
 * Re-invokes ComposeTextUtils.SettingValueItem with the captured modifier, title string, value
 * text and onClick.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import flightsetting.ui.ComposeTextUtils

/**
 * Recomposes the setting value item with the captured arguments.
 */
class SettingItemContent2(
    private val modifier: Modifier,
    private val tile: String,
    private val value: String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // changed gets its lowest bit set before y_2.r, so 8 becomes 9. defaultMask is passed
        // through unchanged, and index is unused.
        ComposeTextUtils.SettingValueItem(
            this.modifier, this.tile, this.value,
            this.onClick, composer, androidx.compose.runtime.y_2.r(changed or 0x1), defaultMask
        )
    }
}
