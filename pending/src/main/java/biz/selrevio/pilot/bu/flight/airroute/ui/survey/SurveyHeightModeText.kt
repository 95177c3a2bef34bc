/*
 * Renders the name of one HeightModeData option as text, in the same way as the capture-mode
 * title. If the flags masked with 0x0b equal 0x02 and H on the composer returns true, only V is
 * called.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.HeightModeData

internal class SurveyHeightModeText(private val option: HeightModeData): Function2<p, Int, Unit> {

    override fun invoke(composer: p, integer: Int) {
        if (integer and 0x0000000b != 0x00000002 || !(composer as w_2).H()) {
            var name = option.name
            el.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).j, composer, 0, 0, 65534)
        } else {
            (composer as w_2).V()
        }
    }
}
