/*
 * Fills a card column with one labeled slider for the q roll angle P value. The label comes from a
 * string resource, the current value comes from qRollAngleP, and each slider change goes to a
 * TuningValueChangeHandler bound to the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import functions.ThreeArgCallback
import ranges.FloatRange
import screens.labeledSlider

class QRollAngleCardContent(
    private val qRollAngleP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel,
) : ThreeArgCallback {
    override fun invoke(cardScope: ColumnScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val str: String =
                androidx.work.impl.model.f_2.v0(R.string.flight_tuning_q_roll_angle_p_title, composer)
            // qRollAngleP must hold a non-null value whenever this runs, since the !! throws
            // otherwise. The slider is bounded to 3.0..12.0 and moves in 0.1 steps.
            labeledSlider(
                androidx.compose.foundation.layout.a_2.t(Modifier, 8f),
                str,
                qRollAngleP.value!!,
                TuningValueChangeHandler(viewModel),
                FloatRange(3.0f, 12.0f),
                0.1f,
                composer,
                196614, 0
            )
        }
    }
}
