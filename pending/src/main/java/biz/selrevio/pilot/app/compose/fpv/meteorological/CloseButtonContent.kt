package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Text-button body that shows the localized close label.
 */
object CloseButtonContent : (RowScope, Composer?, Int) -> Unit {
    override fun invoke(textButton: RowScope, composer: Composer?, changed: Int) {
        // If changed masked with 0x51 equals 16 and H() is true, V() is called and no label is
        // emitted.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        // Only the label string and composer are given; every other argument is null, zero or
        // false.
        el.b(
            f_2.v0(R.string.meteorological_export_close, composer),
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
