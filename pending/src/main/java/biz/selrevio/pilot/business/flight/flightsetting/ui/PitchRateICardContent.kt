package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import common.ComposeHelpers.SettingSlider
import messages.VehicleType

class PitchRateICardContent(
    private val viewModel: AdvancedTuningViewModel,
    private val pitchRateI: State<Float?>,
    private val mavType: State<VehicleType?>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope , p2: Composer, p3: Int) {
        // Skips only when the flags masked with 81 equal exactly 16 and the composer allows
        // skipping: 18 masks to 16 and can skip, while 17 masks to 17 and recomposes.
        if (p3 and 81 == 16 && p2.skipping)
            p2.skipToGroupEnd()
        else
            SettingSlider(
                Modifier.padding(8.dp),
                androidx.work.impl.model.f_2.v0(R.string.flight_tuning_pitch_rate_i_title, p2),
                pitchRateI.value!!,
                PitchRateIChangeListener(viewModel),
                if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
                    // ArduPilot fixed-wing gets 0.01 to 0.6; every other case, including a null
                    // vehicle type, gets 0.01 to 2.
                    if (mavType.value == VehicleType.FixedWing) {
                        0.01F..0.6F
                    } else {
                        0.01F..2F
                    }
                    } else {
                    0.01F..2F
                },
                if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
                    if (mavType.value == VehicleType.FixedWing) {
                        // The step is 0.01 on every branch.
                        0.01F
                    } else {
                        0.01F
                    }
                } else {
                    0.01F
                },

                p2,
                6,
                0
            )
    }
}
