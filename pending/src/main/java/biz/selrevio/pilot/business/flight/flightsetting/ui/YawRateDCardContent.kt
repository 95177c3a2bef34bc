/*
 * Draws the yaw-rate D tuning slider in a card column. It reads the current value and the vehicle
 * type from Compose state and sends changes through a new YawRateDChangeListener. The slider range
 * depends on the view model's autopilot type and on the vehicle type. The yaw value must be
 * non-null when this runs, or the !! throws.
 */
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

class YawRateDCardContent(
    private val viewModel: AdvancedTuningViewModel,
    private val yawRateD: State<Float?>,
    private val mavType: State<VehicleType?>
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope , p2: Composer, p3: Int) {
        // Skips only when the flags masked with 81 equal exactly 16 and the composer allows
        // skipping: 18 masks to 16 and can skip, while 17 recomposes.
        if (p3 and 81 == 16 && p2.skipping)
            p2.skipToGroupEnd()
        else
            SettingSlider(
                Modifier.padding(8.dp),
                androidx.work.impl.model.f_2.v0(R.string.flight_tuning_yaw_rate_d_title, p2),
                yawRateD.value!!,
                YawRateDChangeListener(viewModel),
                if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
                    // ArduPilot fixed-wing gets 0.001 to 0.03; every other case, including a null
                    // vehicle type, starts at zero and ends at 0.02.
                    if (mavType.value == VehicleType.FixedWing) {
                        0.001F..0.03F
                    } else {
                        0F..0.02F
                    }
                } else {
                    0F..0.02F
                },
                if (viewModel.getAutopilotType() == AutopilotType.ARDUPILOTMEGA) {
                    if (mavType.value == VehicleType.FixedWing) {
                        // The step is 0.001 on every branch.
                        0.001F
                    } else {
                        0.001F
                    }
                } else {
                    0.001F
                },
                p2,
                6,
                0
            )
    }
}
