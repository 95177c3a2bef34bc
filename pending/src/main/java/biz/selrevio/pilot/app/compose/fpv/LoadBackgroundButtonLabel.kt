package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Stateless label for a row slot, so one shared object serves every caller. The row scope is not
 * used.
 */
object LoadBackgroundButtonLabel : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        androidx.compose.material3.Text(
            text = androidx.compose.ui.res.stringResource(R.string.flight_load_background),
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = androidx.compose.material3.MaterialTheme.typography.labelLarge
        )
    }
}
