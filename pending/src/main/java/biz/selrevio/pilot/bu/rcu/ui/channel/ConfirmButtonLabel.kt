package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.reebot.unigcs.R

/**
 * Confirm label for a button row; the RowScope receiver is not used.
 */
object ConfirmButtonLabel : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skips redrawing when the flags mark the inputs unchanged and the composer allows
        // skipping.
        if ((changed and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Text(
            text = stringResource(R.string.rcu_confirm),
            style = MaterialTheme.typography.labelLarge
        )
    }
}
