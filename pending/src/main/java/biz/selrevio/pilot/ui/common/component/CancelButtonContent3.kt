/*
 * Renders the captured cancel string through el.b with ComponentDefaults.getTitleStyle as a row's
 * content lambda, and skips the work when the composer reports nothing changed.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer

/**
 * 取消按钮内容
 * @param cancel 取消文字
 */
class CancelButtonContent3(
    private val cancel: String,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        dirty1: Int,
    ) {
        // Only the bits in 0x51 are tested: 0x12 masks to 0x10 and skips while the composer is
        // skipping, but 0x11 masks to 0x11 and renders.
        if ((dirty1 and 0x51) != 0x10 || !composer.skipping) {
            el.b(
                cancel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                ComponentDefaults.getTitleStyle(composer),
                composer, 0x0, 0x0, 0xfffe,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
