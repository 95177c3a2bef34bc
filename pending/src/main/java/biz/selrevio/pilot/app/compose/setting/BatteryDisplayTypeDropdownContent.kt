/*
 * Emits one dropdown entry per battery display label, each given a BatteryDisplayTypeSelector with
 * that label's position and the shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import org.slf4j.helpers.g_2

class BatteryDisplayTypeDropdownContent(
    private val batteryInfoDisplayTypeArray: Array<String>,
    private val viewModel: AppSettingViewModel,
    private val expanded: MutableState<Boolean>
): (h0_2, Composer?, Int) -> Unit {
    override fun invoke(dropdownScope: h0_2, composer: Composer?, changed: Int) {
        // Skipping needs changed masked with 81 to equal 16 and a skipping composer, so 16 skips
        // and 17 re-emits.
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Positions index BatteryDisplayType.entries, so labels must follow that enum's order.
            batteryInfoDisplayTypeArray.forEachIndexed { idx, item ->
                g_2.v(
                    q3_2.u(Modifier, 120),
                    null,
                    item,
                    0L,
                    BatteryDisplayTypeSelector(viewModel, idx, expanded),
                    composer,
                    6,
                    10
                )
            }
        }
    }
}
