package biz.selrevio.pilot.bu.rcu.ui.component

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * 重试按钮标签
 * 
 * 显示：
 * - "重试"文字
 */
class RetryButtonLabel(
    private val context: Context
) : (RowScope, Composer, Int) -> Unit{
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip only when the flags report no parameter change and the composer allows skipping.
        if ((changed and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }

        // The text is read from resources on every composition, so it follows the current locale.
        val text = context.getString(R.string.firmware_mismatch_retry)

        el.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            z_2.L(composer).i, composer, 0, 0, 65534
        )
    }
}
