package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import autopilot.AutopilotType
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import messages.VehicleType
import widget.labeledSlider

class RollRateICardContent(
    private val viewModel: AdvancedTuningViewModel,
    private val rollRateI: State<Float?>,
    private val mavType: State<VehicleType>
) {
    @Composable
    operator fun invoke(
        it: ColumnScope
    ) {
        // rollRateI is forced non-null with !!, so composing this before the value has arrived
        // throws a NullPointerException.
        labeledSlider(
            modifier = Modifier.padding(8.dp),
            label = stringResource(id = R.string.flight_tuning_roll_rate_i_title),
            value = rollRateI.value!!,
            onValueChange = AdvancedTuningChangeLambda(viewModel),
            valueRange = when {
                // ARDUPILOTMEGA on a FixedWing vehicle gets the narrow range 0.01 to 0.6. Any
                // other vehicle on that autopilot, and every other autopilot, gets 0.01 to 2.
                viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA -> {
                    when {
                        mavType.value == VehicleType.FixedWing -> {
                            0.01f..0.6f
                        }

                        else -> {
                            0.01f..2f
                        }
                    }
                }

                else -> {
                    0.01f..2f
                }
            },
            step = when {
                // The step follows the same two cases as the range: 0.01 for the fixed-wing case
                // and 0.05 otherwise.
                viewModel.autopilotType == AutopilotType.ARDUPILOTMEGA -> {
                    when {
                        mavType.value == VehicleType.FixedWing -> {
                            0.01f
                        }

                        else -> {
                            0.05f
                        }
                    }
                }

                else -> {
                    0.05f
                }
            }
        )
    }
}
