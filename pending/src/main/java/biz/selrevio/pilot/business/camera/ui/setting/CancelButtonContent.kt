package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 取消按钮内容
 */
internal object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(button: RowScope, composer: Composer, i: Int) {
        // Skips redrawing the cancel label when the flags masked by 81 equal 16 and the composer
        // allows skipping.
        if ((i and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534
        )
    }
}
