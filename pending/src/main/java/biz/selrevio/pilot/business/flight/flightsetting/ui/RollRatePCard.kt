/*
 * Draws the labeled slider for the roll rate P gain. Slider changes go to TuningSliderChange,
 * which wraps the AdvancedTuningViewModel. The step and range depend on the view model's autopilot
 * type and the current vehicle type. Both values are read each time the card is invoked, so a
 * change in mavType or autopilotType takes effect on the next recomposition.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.h0_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.work.impl.model.f_2
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import messages.VehicleType
import screens.LabeledSlider

class RollRatePCard(
    private val viewModel: AdvancedTuningViewModel,
    rollRateP: v4_2<Float?>,
    mavType: v4_2<VehicleType> // 机型
) : (h0_2, p, Int) -> Unit {
    private val rollRateP = rollRateP
    private val mavType = mavType

    /**
     * rollRateP.value must be non-null when this runs, because the !! below throws otherwise.
     */
    override fun invoke(p1: h0_2, p2: p, p3: Int) {
        // 角速率PID - P
        val stepValue = if (viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA  && mavType.value == VehicleType.FixedWing) {
            0.005f
        } else {
            0.025f
        }
        LabeledSlider(
            a_2.t(
                androidx.compose.ui.p.b,
                8f
            ),
            f_2.v0(R.string.flight_tuning_roll_rate_p_title, p2),
            rollRateP.value!!,
            TuningSliderChange(viewModel),
            when {
                // This branch tests the same two conditions as stepValue, so change them together
                // or the step and range will stop matching.
                viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA -> {
                    when {
                        mavType.value == VehicleType.FixedWing -> {
                            0.08f..0.35f
                        }
                        else -> {
                            0.001f..0.5f
                        }
                    }
                }
                else -> 0.001f..0.5f
            },
            stepValue,
            p2,
            6,
            0
        )
    }

}
