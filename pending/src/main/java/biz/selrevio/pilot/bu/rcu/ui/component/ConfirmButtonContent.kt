package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.reebot.unigcs.R

/**
 * Row content for the confirm button. The RowScope receiver is never used.
 */
class ConfirmButtonContent(
    private val context: Context
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(
        button: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip recomposition when nothing changed and the composer allows it
        if ((changed and 0x51) == 16) {
            val composer0 = composer as ComposerImpl
            if (composer0.skipping) {
                composer0.skipToGroupEnd()
                return
            }
        }
        // The text comes from Context rather than from composition, so the composer does not track
        // it. It refreshes only when this block runs again.
        val text = context.getString(R.string.firmware_mismatch_confirm)
        el.b(
            text, null, 0L, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).i,
            composer, 0, 0, 65534
        )
    }
}
