package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object CancelButtonText2 : (RowScope, Composer, Int) -> Unit {
    /**
     * The RowScope receiver is not used; only the cancel label is emitted.
     */
    override fun invoke(scope: RowScope, composer: Composer, i: Int) {
        if (i and 0x51 == 16 && (composer as ComposerImpl).H()) {
            composer.V()
            return
        }
        // 131070 sets bits 1 to 16 and leaves bit 0 clear; bit 0 matches the label, the only
        // non-zero, non-null argument.
        el.b(
            f_2.v0(R.string.cancel, composer),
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
