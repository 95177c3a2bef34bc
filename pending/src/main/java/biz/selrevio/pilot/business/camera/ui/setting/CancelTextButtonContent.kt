package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

// 文件: CancelTextButtonContent.kt
object CancelTextButtonContent : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Same call as ConfirmTextButtonContent, except the label is the cancel string.
        if ((changed and 81) != 16 || !composer.skipping) {
            val text = f_2.v0(R.string.cancel, composer)
            el.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
