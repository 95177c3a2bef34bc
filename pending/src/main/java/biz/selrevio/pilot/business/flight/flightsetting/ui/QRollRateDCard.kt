/*
 * Builds the content of a card for the Q roll rate D value: the value read from a State goes to
 * tuningCard, and changes go to a TuningSliderChangeHandler over the AdvancedTuningViewModel.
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

class QRollRateDCard(
    private val qRollRateD: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
        override fun invoke(
            thisCard: ColumnScope,
            p1: Composer,
            i1: Int
        ) {
            if ((i1 and 0x51) == 16) {
                if (p1.skipping) {
                    p1.skipToGroupEnd()
                    return
                }
            }
             // qRollRateD.value must be non-null whenever this composes, or the !! throws; the
             // range 0 to 0.05 with step 0.001 gives 50 steps, and a new handler is created on
             // every composition.
             tuningCard(
                modifier = Modifier.padding(8.dp),
                title = stringResource(R.string.flight_tuning_q_roll_rate_d_title),
                value = qRollRateD.value!!,
                onValueChange = TuningSliderChangeHandler(viewModel),
                valueRange = 0f..0.05f,
                step = 0.001f
            )
        }
    }
