package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object CancelButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Example: changed 16 gives (16 and 81) = 16, so it may skip. This object captures no
        // state, only the cancel string.
        if (changed and 81 != 16 || !composer.skipping) {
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
        } else {
            composer.skipToGroupEnd()
        }
    }
}
