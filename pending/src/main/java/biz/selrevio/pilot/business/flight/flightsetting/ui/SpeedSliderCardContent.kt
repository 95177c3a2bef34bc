/*
 * Draws the speed P slider in a column: the shown value is read from speedP, and each change goes
 * to a SpeedPValueChange built on the view model.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.AdvancedTuningViewModel
import com.reebot.unigcs.R
import common.UiExtensions
import kotlin.jvm.internal.Lambda

class SpeedSliderCardContent(
    private val speedP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    /**
     * The ColumnScope receiver is accepted but not used.
     */
    fun invoke(modifier: ColumnScope, composer: Composer, changed: Int) {
        // Skips when the masked flags equal 16 and the composer allows skipping: changed 18 gives
        // 18 and 81 = 16 and can skip, while 17 gives 17 and always draws.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // speedP must hold a value here, because !! throws on null; the slider spans 0.01 to 2.0
        // in steps of 0.01.
        UiExtensions.ValueSlider(
            a_2.t(Modifier, 8f),
            f_2.v0(R.string.flight_tuning_speed_p, composer),
            speedP.value!!,
            SpeedPValueChange(viewModel),
            0.01f..2.0f,
            0.01f,
            composer,
            196614,
            0,
        )

    }
}
