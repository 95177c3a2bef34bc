/*
 * Fills a dropdown with one entry per string in coordinateUnitTypeArray, and each entry's click is
 * handled by a SelectCoordinateUnit built with that entry's index. Every handler shares the same
 * view model and expanded state, so choosing any entry updates the coordinate unit and closes the
 * menu.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.app.viewmodels.AppSettingViewModel
import org.slf4j.helpers.g_2

class CoordinateUnitDropdown(
    private val coordinateUnitTypeArray: Array<String>,
    private val viewModel: AppSettingViewModel,
    private val expanded: MutableState<Boolean>,
): (h0_2, Composer, Int) -> Unit {
    override fun invoke(
        dropdownScope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 81) == 16 && (composer as w_2)
                .H()
        ) {
            (composer as w_2).V()
            return
        }
        // The array position becomes the index into CoordinateUnit.entries, so the strings must be
        // listed in the enum's order; for example, the third string selects entries[2].
        for ((index: Int, coordinateType: String) in this.coordinateUnitTypeArray.withIndex()) {
            g_2.v(
                q3_2.u(Modifier, 110),
                null,
                coordinateType,
                0L,
                SelectCoordinateUnit(
                    viewModel = this@CoordinateUnitDropdown.viewModel,
                    index = index,
                    expanded = this@CoordinateUnitDropdown.expanded,
                ),
                composer,
                6,
                10,
            )
        }
    }
}
