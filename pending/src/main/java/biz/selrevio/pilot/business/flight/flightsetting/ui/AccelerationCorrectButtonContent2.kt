package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.a_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 含义：AccelerationCorrectButtonContent2 类型，“加速度水平校准”按钮的文字内容。
 */
internal object AccelerationCorrectButtonContent2 : (Any?, Any?, Any?) -> Unit {
    /**
     * 显示按钮文字。
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        invoke(scope as RowScope, composer as Composer?, (changed as Number).toInt())
    }

    fun invoke(thisButton: RowScope, composer: Composer?, changed: Int) {
        // 参数未变化时跳过重组
        if (((changed and 0x51) == 16) && composer!!.skipping) {
            // This is reached only when the masked flags equal 16 and the composer is skipping. A
            // null composer throws only in that case.
            composer.skipToGroupEnd()
            return
        }
        val text = f_2.v0(R.string.flight_acceleration_level_correct, composer)
        // The style is taken from field o. Changing the field changes the label's typography.
        val style = z_2.L(composer).o
        // Unlike the reboot label, this one also passes a modifier and a style.
        el.b(
            text,
            a_2.x(Modifier, 0.0f, 0.0f, 8.0f, 0.0f, 11),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            48,
            0,
            65532
        )
    }
}
