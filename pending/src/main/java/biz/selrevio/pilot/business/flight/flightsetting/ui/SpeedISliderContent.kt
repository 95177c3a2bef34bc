package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.screens.labeledSlider
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R

/**
 * Speed I 滑块内容
 */
class SpeedISliderContent(
    private val speedI: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Card`: ColumnScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // When this flag test matches and the composer is skipping, the slider is left as last
        // drawn.
        if ((`$changed` and 0x51) == 0x10) {
        if (`$composer`.skipping) {
        `$composer`.skipToGroupEnd()
        return
    }
        }
        // speedI.value must be non-null whenever this runs, or the !! throws. The range passed is
        // 0 to 2, and 0.01 is passed right after it.
        labeledSlider(
            androidx.compose.foundation.layout.a_2.t(
                Modifier, 8f
            ),
            androidx.work.impl.model.f_2.v0(R.string.flight_tuning_speed_i, `$composer`),
            speedI.value!!,
            ValueChangeHandler(viewModel),
            0.0f..2.0f,
            0.01f,
            `$composer`,
            0x30006,
            0
        )
    }
}
