/*
 * Row content for a confirm button: it shows the stored confirm text in the app's button text
 * style, and does nothing when the composer can skip the call.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer

class ConfirmButtonContent2(
    private val confirmText: String,
    private val dirty: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, flags: Int) {
        if ((flags and 0x51) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val text = confirmText
        // Only a few bits of the captured dirty value reach el.b, taken after a shift right by 9;
        // for example, dirty 0x600 shifts to 3, and masking with 0xe leaves 2.
        el.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            AppTypography.buttonStyle(composer), composer, (dirty shr 9) and 0xe, 0, 65534)
    }
}
