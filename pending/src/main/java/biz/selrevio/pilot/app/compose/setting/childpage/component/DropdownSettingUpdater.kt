/*
 * Calls SelectSettingItem with the modifier, label, selection, options and callback captured at
 * construction, plus the composer it is given. Before y_2.r, the lowest bit of changed is forced
 * on (0x30 becomes 0x31), and p2 is ignored.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import ui.SelectSettingItem

class DropdownSettingUpdater(
    private val modifier: Modifier?,
    private val label: String,
    private val selected: String,
    private val options: List<String>,
    private val onSelectChange: (Int) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        SelectSettingItem(
            modifier,
            label,
            selected,
            options,
            onSelectChange,
            p1,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
