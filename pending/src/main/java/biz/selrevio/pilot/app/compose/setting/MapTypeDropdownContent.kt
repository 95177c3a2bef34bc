/*
 * Builds the map type dropdown by emitting one entry per MapTypeData, labelled with its name and
 * bound to a MapTypeSelectAction sharing the expanded state.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import org.slf4j.helpers.g_2

class MapTypeDropdownContent(
    private val mapTypes: List<MapTypeData>,
    private val viewModel: AppSettingViewModel,
    private val expanded: MutableState<Boolean>
): (h0_2, Composer?, Int) -> Unit {
    override fun invoke(dropdownScope: h0_2, composer: Composer?, changed: Int) {
        // Skips only when changed masked with 81 is 16 and the composer is skipping, so 16 skips
        // and 17 re-emits; composer must be non-null then.
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An empty list emits nothing.
        for (mapType in mapTypes) {
            g_2.v(
                q3_2.u(Modifier, 100),
                null,
                mapType.name,
                0L,
                MapTypeSelectAction(viewModel, mapType, expanded),
                composer,
                6,
                10
            )
        }
    }
}
