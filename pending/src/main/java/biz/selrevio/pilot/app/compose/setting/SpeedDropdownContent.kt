/*
 * Builds the speed unit dropdown body. For each string in speedArray it emits one item through
 * g_2.v, in array order. Each item pairs its text with a SpeedUnitSelectAction that is bound to
 * the view model, the item's position and the shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

/**
 * Dropdown content that lists every speed unit as a selectable item.
 */
class SpeedDropdownContent(
    private val speedArray: Array<String>,
    private val viewModel: AppSettingViewModel,
    private val expanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, index: Int) {
        var index2 = index
        // Masking 0x10 gives 0x10 and may return early when the composer check passes, while 0x11
        // gives 0x11 and always builds the items.
        if ((index2 and 0x51) == 0x10 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        // Positions restart at 0, so the first string maps to position 0, the second to position
        // 1, and so on.
        index2 = 0
        for (str in this.speedArray) {
            org.slf4j.helpers.g_2.v(
                androidx.compose.foundation.layout.q3_2.u(Modifier, 100f), null, str,
                0L, SpeedUnitSelectAction(viewModel, index2, this.expanded), composer, 6, 10
            )
            index2++
        }
    }
}
