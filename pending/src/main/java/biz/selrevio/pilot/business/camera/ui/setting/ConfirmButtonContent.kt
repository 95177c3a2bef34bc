package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

// 文件: ConfirmButtonContent.kt
object ConfirmButtonContent : (RowScope, Composer, Int) -> Unit {

    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Content is emitted unless the flags allow skipping and the composer is skipping. In that
        // case the whole group is skipped.
        if ((changed and 81) != 16 || !composer.skipping) {
            // The label comes from the confirm string resource.
            val text = f_2.v0(R.string.confirm, composer)
            el.b(text, null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, z_2.L(composer).i, composer, 0, 0, 65022)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
