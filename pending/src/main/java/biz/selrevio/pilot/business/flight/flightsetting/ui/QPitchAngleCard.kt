/*
 * Renders one slider row for a tuning value inside a card column. It reads the current value from
 * qPitchAnglePDelegate and sends changes to a ViewModelSpeedUpdate built around the view model,
 * and it skips its work when the composer allows.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

/**
 * Q Pitch Angle P card
 */
class QPitchAngleCard(
    private val qPitchAnglePDelegate: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
): (ColumnScope, Composer, Int)->Unit {

    override fun invoke(card: ColumnScope, composer: Composer, changed: Int) {
        // The body is skipped only when the flags masked with 81 equal 16 and the composer is
        // skipping.
        if ((changed and 81) != 16 || !composer.skipping) {
            val parameterName = stringResource(
                R.string.flight_tuning_q_pitch_angle_p_title
            )
            val currentValue = qPitchAnglePDelegate.value
            // A null state value throws at the force-unwrap; the range 3 to 12 with step 0.1 gives
            // 90 intervals.
            labeledSlider(
                modifier      = Modifier.padding(8.dp),
                label         = parameterName,
                currentValue  = currentValue!!,
                onValueChange = ViewModelSpeedUpdate(viewModel),
                range         = 3.0f..12.0f,
                step          = 0.1f
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
