package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 取消按钮文本，居中对齐
 */
internal object CancelTextButtonContent2 : (RowScope, Composer, Int) -> Unit {
    /**
     * Differs from CancelButtonContent only in the i_2(3) argument, the style field and the last
     * mask. It skips under the same flag check.
     */
    override fun invoke(button: RowScope, composer: Composer, i: Int) {
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0,
            false, 0, 0, null, z_2.L(composer).i, composer, 0, 0, 65022
        )
    }
}
