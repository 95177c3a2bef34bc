/*
 * Singleton button content matching the cancel label except for its resource: it looks up
 * R.string.confirm through the composer and hands that text to el.b with AppTheme's title style.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 按钮内容：居中显示“确认”文字，使用主题 title 样式。
 */
object ConfirmButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(thisButton: RowScope, composer: Composer, i: Int) {
        // The early return depends only on the incoming flags and H(); if it is taken, V() is the
        // only call made.
        if ((i and 0x51) == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }

        val text = f_2.v0(R.string.confirm, composer)
        el.b(
            text, null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0,
            null, AppTheme.getTitleStyle(composer), composer, 0, 0, 65022
        )
    }
}
