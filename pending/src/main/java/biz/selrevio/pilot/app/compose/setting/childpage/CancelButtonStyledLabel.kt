package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Shows the cancel string centered with TextAlign.Center. It passes a different last mask than the
 * other labels, 65022 instead of 65534.
 */
object CancelButtonStyledLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // Nothing changed: skip the button content
        if ((p3 and 81) == 16) {
            // Skips only when the composer also allows skipping.
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return
            }
        }
        // Text and style are read from p2 before the call.
        val text = f_2.v0(R.string.cancel, p2)
        val style = z_2.L(p2).i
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
            TextAlign.Center,
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            p2,
            0,
            0,
            65022
        )
    }
}
