package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

/**
 * Content of the "QPitch Rate P" card: a titled slider bound to the tuning value.
 */
class QPitchRateCardContent(
    private val qPitchRateP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * When the changed bits under mask 0x51 equal 0x10 and the composer is skipping, the previous
     * output is kept and nothing below runs.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        if (((p3 and 0x51) == 0x10) && (p2 as ComposerImpl).skipping) {
            p2.skipToGroupEnd()
            return
        }
        val m = androidx.compose.foundation.layout.a_2.t(Modifier, 8f)
        // Resolve string from resources
        val s = androidx.work.impl.model.f_2.v0(R.string.flight_tuning_q_pitch_rate_p_title, p2)
        // Get slider value; must not be null
        val value = qPitchRateP.value!!

        // Range 0.01 to 0.5 with step 0.005 gives (0.5 - 0.01) / 0.005 = 98 intervals.
        labeledSlider(
            m,
            s,
            value,
            QPitchRateSliderListener(viewModel),
            0.01f..0.5f,
            0.005f,
            p2,
            196614, 0
        )
    }
}
