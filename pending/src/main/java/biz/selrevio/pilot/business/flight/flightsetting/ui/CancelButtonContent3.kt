package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 含义：CancelButtonContent3 类型，“取消”按钮的文字内容。
 */
internal object CancelButtonContent3 : (Any?, Any?, Any?) -> Unit {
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
        val text = f_2.v0(R.string.cancel, composer)
        // The style is taken from field i.
        val style = z_2.L(composer).i
        // The only arguments changed from zero or null are the text, i_2(3) and the style.
        el.b(
            text,
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            i_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            0,
            0,
            65022
        )
    }
}
