package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.material3.ba_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

internal class SurveyCaptureExpandedIcon(private val captureExpanded: MutableState<Boolean>): Function2<p, Int, Unit> {

    /**
     * The icon reads captureExpanded.value on each call, so it follows every change to the shared
     * menu state.
     */
    override fun invoke(composer: p, integer: Int) {
        // Skip when nothing changed and the composer allows skipping
        if (integer and 0x0000000b != 0x00000002 || !(composer as w_2).H()) {
            var expanded = captureExpanded.value
            ba_2.a.a(expanded, composer, 0)
        } else {
            (composer as w_2).V()
        }
    }
}
