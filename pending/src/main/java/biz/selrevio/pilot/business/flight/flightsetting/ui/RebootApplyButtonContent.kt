package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 含义：RebootApplyButtonContent 类型，“应用并重启”按钮的文字内容。
 */
internal object RebootApplyButtonContent : (Any?, Any?, Any?) -> Unit {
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
            // null composer throws here only in that case, because the mask is tested before !!.
            composer.skipToGroupEnd()
            return
        }
        // Only the text comes from a string resource. Every other argument is left at zero or
        // null.
        el.b(
            f_2.v0(R.string.flight_apply_reboot, composer),
            null,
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
            null,
            composer,
            0,
            0,
            131070
        )
    }
}
