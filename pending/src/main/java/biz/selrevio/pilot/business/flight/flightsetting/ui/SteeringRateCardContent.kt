/*
 * Draws the body of a card holding one labeled slider for the steering rate P value. The slider
 * shows steeringRateP and sends its changes to an AdvancedTuningValueLambda built around the view
 * model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

class SteeringRateCardContent(
    private val steeringRateP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Returns early only when the masked flags equal 16 and the composer is skipping. In that
        // case the slider from the last composition is kept.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        // steeringRateP.value must be non-null here, or !! throws. The range 0 to 2 with step
        // 0.001 gives 2000 steps.
        labeledSlider(
            modifier = a_2.t(Modifier, 8f),
            label = f_2.v0(R.string.flight_tuning_steering_rate_p, composer),
            value = steeringRateP.value!!,
            onValueChange = AdvancedTuningValueLambda(viewModel),
            valueRange = 0f..2f,
            step = 0.001f,
            composer,
            196614,
            0
        )
    }
}
