/*
 * Adapts SettingItem with a title and click callback to the (Composer?, Int) -> Unit content
 * shape.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import flightsetting.ui.SettingItem

class SettingItemContent(
    private val title: String,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Drops the incoming changed value and passes the captured flags with bit 0 set to force
        // the call.
        SettingItem(
            title,
            onClick,
            composer,
            updateChangedFlags(this.changed or 0b1)
        )
    }
}
