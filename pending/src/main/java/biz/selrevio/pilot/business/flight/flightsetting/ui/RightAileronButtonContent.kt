package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * 右副翼按钮内容
 */
object RightAileronButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$Button`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Skips recomposition when the flags show nothing changed and the composer is skipping.
        if ((`$changed` and 0x51) == 0x10) {
        if (`$composer`.skipping) {
        `$composer`.skipToGroupEnd()
        return
    }
        }
        // Unlike the other button labels, this text comes from a string resource and changes with
        // the locale.
        androidx.compose.material3.el.b(
            androidx.work.impl.model.f_2.v0(R.string.flight_right_aileron, `$composer`),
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
            `$composer`,
            0,
            0,
            0x1fffe
        )
    }
}
