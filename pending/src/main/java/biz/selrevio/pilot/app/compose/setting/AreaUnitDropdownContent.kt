/*
 * Builds the area unit dropdown body. For each string in areaUnitTypeArray it emits one item
 * through g_2.v, in array order. Each item pairs its text with an AreaUnitSelectAction that is
 * bound to the view model, the item's position and the shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel

/**
 * Dropdown content that lists every area unit as a selectable item.
 */
class AreaUnitDropdownContent(
    private val areaUnitTypeArray: Array<String>,
    private val viewModel: AppSettingViewModel,
    private val expanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, index: Int) {
        var index2 = index
        // With index 0x10 the masked value is 0x10, so the early return is taken when the composer
        // check also passes. With 0x11 the masked value is 0x11, so the items are always built.
        if ((index2 and 0x51) == 0x10 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V()
            return
        }
        // index2 is reused as the position counter, so three strings give actions for positions 0,
        // 1 and 2.
        index2 = 0
        for (str in this.areaUnitTypeArray) {
            org.slf4j.helpers.g_2.v(
                androidx.compose.foundation.layout.q3_2.u(Modifier, 100f), null, str,
                0L, AreaUnitSelectAction(viewModel, index2, this.expanded), composer, 6, 10
            )
            index2++
        }
    }
}
