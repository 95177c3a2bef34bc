package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import androidx.compose.material3.ba_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

internal class SurveyExpandedTrailingIcon(
    private val expanded: MutableState<Boolean>
): Function2<p, Int, Unit> {

    override fun invoke(composer: p, integer: Int) {
        if (integer and 0x0000000b != 0x00000002 || !(composer as w_2).H()) {
            // Reading expanded.value here makes each redraw show the current open or closed state.
            ba_2.a.a(expanded.value, composer, 0)
        } else {
            (composer as w_2).V()
        }
    }
}
