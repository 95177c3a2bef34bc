/*
 * Composable slider body for the pitch rate P gain, sending changes to TuningValueSetter; range
 * and step depend on autopilot and vehicle type, and ArduPilot with a fixed-wing gets 0.08 to 0.35
 * in steps of 0.005.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import mavlink.AutopilotType
import messages.VehicleType

class PitchRateCard(
    private val viewModel: AdvancedTuningViewModel,
    private val pitchRateP: State<Float?>,
    private val mavType: State<VehicleType?>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, param: Int) {
        // When the masked flags equal 16 and the composer is skipping, the group is skipped and no
        // slider is emitted.
        if ((param and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // pitchRateP must hold a value here, since a null throws at the !! before the slider
            // is built.
            labeledSlider(
                modifier = androidx.compose.foundation.layout.a_2.t(Modifier, 8f),
                label = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_pitch_rate_p_title, composer),
                value = pitchRateP.value!!,
                onValueChange = TuningValueSetter(viewModel),
                range = if (viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA) {
                    // Every case other than ArduPilot fixed-wing ends at 0.001 to 0.5 in steps of
                    // 0.025, for example an ArduPilot vehicle of any other type.
                    if (mavType.value == VehicleType.FixedWing) 0.08f..0.35f else 0.001f..0.5f
                } else 0.001f..0.5f,
                step = if (viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA && mavType.value == VehicleType.FixedWing) 0.005f else 0.025f,
                composer = composer,
                changed = 6,
                changedState = 0
            )
        }
    }
}
