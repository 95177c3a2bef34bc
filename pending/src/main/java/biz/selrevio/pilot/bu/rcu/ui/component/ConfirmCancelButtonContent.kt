package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

/**
 * Content slot for the dismiss button. The label reads confirm when dontRemindToday is checked and
 * cancel otherwise.
 */
class ConfirmCancelButtonContent(
    private val dontRemindToday: Boolean,
    private val context: Context,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, flags: Int) {
        // Skips only when the scope is unchanged, no recomposition is forced, and the composer is
        // skipping.
        if ((flags and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // Mask 65534 means only the label string is supplied to Text.
        Text(
            if (dontRemindToday) context.getString(R.string.firmware_mismatch_confirm)
            else context.getString(R.string.firmware_mismatch_cancel),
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
