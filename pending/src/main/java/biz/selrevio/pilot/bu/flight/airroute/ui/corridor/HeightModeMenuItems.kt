/*
 * Emits the entries of the height-mode dropdown, one per option. Each entry pairs its label from
 * HeightModeItemText with a HeightModeItemClick that applies the option and closes the menu.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import kotlin.jvm.internal.k_2

internal class HeightModeMenuItems(
    private val options: List<HeightModeData>,
    private val viewModel: CorridorViewModel,
    private val expanded: MutableState<Boolean>,
) : (h0_2, Composer, Int) -> Unit {
    override fun invoke(
        scope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags match this pattern and the composer allows skipping, the whole
        // body is skipped and the entries from the last composition stay.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Entries keep the list order, and an empty list emits none.
            for (data in options) {
                z_2.f(
                    k_2.s(
                        composer,
                        287470568,
                        HeightModeItemText(data)
                    ),
                    HeightModeItemClick(viewModel, data, expanded),
                    null, null, null, false, null,
                    ba_2.b,
                    null,
                    composer, 6, 380,
                )
            }
        }
    }
}
