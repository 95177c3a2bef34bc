package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the upgrade-now button. It renders only the localized label.
 */
class UpgradeNowButtonContent(
    private val context: Context,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, flags: Int) {
        // Skips only when the flags report an unchanged scope with no forced recomposition and the
        // composer allows skipping.
        if ((flags and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Default mask 65534 (0xFFFE) leaves only bit 0 clear, so every Text argument except the
        // string uses its default.
        Text(
            context.getString(R.string.firmware_mismatch_upgrade_now),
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
            z_2.L(composer).i,
            composer,
            0,
            0,
            65534,
        )
    }
}
