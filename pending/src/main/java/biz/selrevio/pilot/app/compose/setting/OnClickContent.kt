/*
 * Re-invokes ComposeTextUtils.ClickableSettingItem with the captured onClick. It ignores index and
 * passes changed with its lowest bit set, so 2 becomes 3.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import flightsetting.ui.ComposeTextUtils

/**
 * Recomposes the clickable setting item with the captured arguments.
 */
class OnClickContent(
    private val onClick: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        ComposeTextUtils.ClickableSettingItem(this.onClick, composer, androidx.compose.runtime.y_2.r(changed or 0x1))
    }
}
