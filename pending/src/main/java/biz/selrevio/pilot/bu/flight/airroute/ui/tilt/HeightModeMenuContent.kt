/*
 * Fills a dropdown with one entry per height mode. For each option, z_2.f gets that option's
 * HeightModeLabel, wrapped by k_2.s, and a SelectHeightModeAction bound to the same option, view
 * model and expanded state. An empty list adds nothing, and a passing skip check skips the group.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import androidx.compose.foundation.layout.h0_2
import androidx.compose.material3.ba_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import kotlin.jvm.internal.k_2

internal class HeightModeMenuContent(
    private val options: List<HeightModeData>,
    private val viewModel: TiltViewModel,
    private val expanded: MutableState<Boolean>
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(
        dropdownLayout: h0_2,
        composer: Composer,
        changed: Int
    ) {
        // 0x51 keeps only bits 0, 4 and 6. So changed = 18 masks to 16 and allows skipping, while
        // changed = 17 masks to 17 and forces the loop.
        val ashTray = changed and 0x51
        // Skip when the inputs are unchanged and the composer allows skipping
        if (ashTray != 16 || !composer.skipping) {
            for (option in options) {
                z_2.f(
                    k_2.s(composer, 1411102404, HeightModeLabel(option)),
                    SelectHeightModeAction(viewModel, option, expanded),
                    null,
                    null,
                    null,
                    false,
                    null,
                    ba_2.b,
                    null,
                    composer,
                    6,
                    380
                )
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
