package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Holds no state, so one object is shared; the label is read from resources on each composition.
 */
object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(androidx.work.impl.model.f_2.v0(R.string.cancel, composer), null, 0L, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, androidx.compose.material3.z_2.L(composer).o, composer, 0, 0, 65534)
    }
}
