/*
 * Renders the roll angle P slider inside a card's column scope. The untyped invoke casts its three
 * arguments for the typed invoke. The typed invoke reads the current value from rollAngleP and
 * gives slider changes to a RollAnglePChangeAction built on the view model.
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
import components.labeledSlider

/**
 * 含义：RollAnglePCardContent 类型，横滚角 P 参数卡片中的滑块内容。
 */
internal class RollAnglePCardContent(
    private val rollAngleP: State<Float?>,
    private val viewModel: AdvancedTuningViewModel
) : (Any?, Any?, Any?) -> Unit {
    /**
     * 显示横滚角 P 的滑块，取值范围 3.0～12.0，步长 0.1。
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        // changed must be a Number and scope a ColumnScope, or the casts throw.
        invoke(scope as ColumnScope, composer as Composer?, (changed as Number).toInt())
    }

    fun invoke(thisCard: ColumnScope, composer: Composer?, changed: Int) {
        // 参数未变化时跳过重组
        if (((changed and 0x51) == 16) && composer!!.skipping) {
            // Mask example: changed = 0x10 gives 0x10 and 0x51 = 16, so the body is skipped if the
            // composer is skipping. changed = 0x11 gives 17, so the body runs.
            composer.skipToGroupEnd()
            return
        }
        val paddedModifier = a_2.t(Modifier, 8.0f)
        val title = f_2.v0(R.string.flight_tuning_roll_angle_p_title, composer)
        // Reading State.value here ties this content to rollAngleP, so a new value shows up in the
        // slider.
        val value = rollAngleP.value
        // Slider bounds are 3.0 to 12.0 with step 0.1, and changes go to a new
        // RollAnglePChangeAction each time.
        labeledSlider(
            paddedModifier,
            title,
            value!!,
            RollAnglePChangeAction(viewModel),
            3.0f..12.0f,
            0.1f,
            composer,
            196614,
            0
        )
    }
}
