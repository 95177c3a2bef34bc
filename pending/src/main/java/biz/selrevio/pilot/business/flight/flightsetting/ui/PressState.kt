package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Captures nothing, so one shared object serves every use; it draws the flight_correct string in
 * labelSmall style with every other Text option left at its default.
 */
object PressState : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, composer: Composer, int: Int) {
        if ((int and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Text(
            stringResource(R.string.flight_correct, composer, 0), null, 0L, 0L,
            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.typography.labelSmall,
            composer, 0, 0, 65534
        )
    }
}
