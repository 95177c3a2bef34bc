package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Shows the same cancel string as CancelButtonStyledLabel, but with default alignment and mask
 * 65534.
 */
object DismissButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed: skip the button content
        if ((p3 and 81) == 16) {
            // Skips only when the composer also allows skipping. Otherwise the label is drawn even
            // with unchanged input.
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.cancel, p2),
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
            z_2.L(p2).o,
            p2,
            0,
            0,
            65534
        )
    }
}
