/*
 * Renders the yaw-angle P card as one labeledSlider fed with the current qYawAngleP value, the
 * range 3.0 to 12.0 (90 steps of 0.1) and a RateSliderChangeCallback on the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import helpers.labeledSlider

class QYawAnglePCard(
    private val qYawAngleP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel,
) : (h0_2, Composer, Int) -> Unit {

    override fun invoke(card: h0_2, p1: Composer, i: Int) {
        // Skips only when i & 0b1010001 is 0b0010000 and H() is true; i = 80 gives 80, so it
        // composes.
        if ((i and 0b1010001) == 0b0010000 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        // qYawAngleP must be non-null here, since the !! throws NullPointerException on null.
        labeledSlider(
            a_2.t(
                androidx.compose.ui.p.b,
                8f
            ),
            androidx.work.impl.model.f_2.v0(R.string.flight_tuning_q_yaw_angle_p_title, p1),
            qYawAngleP.value!!,
            RateSliderChangeCallback(viewModel),
            3.0f..12.0f,
            0.1f,
            p1, 196614,
            0
        )
    }
}
