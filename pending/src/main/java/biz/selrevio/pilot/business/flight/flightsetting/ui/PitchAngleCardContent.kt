/*
 * Card body that shows a labelled slider for the pitch angle P value, reading the current number
 * from pitchAngleP and sending each change to a TuningValueChangeHandler2 bound to the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

class PitchAngleCardContent(
    private val pitchAngleP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Same early-return rule as other card bodies: p3 = 16 leads to H(), while p3 = 17 or 0
        // always draws the slider.
        if ((p3 and 81) == 16) {
            val composerImpl = p2 as androidx.compose.runtime.w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // pitchAngleP.value!! throws if the state still holds null, so this body must only be
        // composed once a value exists; the slider range is 3.0 to 12.0, followed by 0.1.
        labeledSlider(
            androidx.compose.foundation.layout.a_2.t(Modifier, 8),
            androidx.work.impl.model.f_2.v0(R.string.flight_tuning_pitch_angle_p_title, p2),
            pitchAngleP.value!!,
            TuningValueChangeHandler2(viewModel),
            3.0f..12.0f,
            0.1f,
            p2,
            196614,
            0
        )
    }
}
