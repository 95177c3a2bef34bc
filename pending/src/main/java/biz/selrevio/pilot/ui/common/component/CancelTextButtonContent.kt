package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.runtime.Composer
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * 取消按钮内容
 */
object CancelTextButtonContent : (RowScope, Composer, Int) -> Unit {
    /**
     * A singleton suffices because it captures no state; the text comes from R.string.cancel.
     */
    override operator fun invoke(
        button: RowScope,
        composer: Composer,
        dirty1: Int,
    ) {
        // Redraws unless the flags masked by 0x51 equal 0x10 and the composer allows skipping.
        if ((dirty1 and 0x51) != 0x10 || !composer.skipping) {
            val name = f_2.v0(R.string.cancel, composer)
            el.b(
                name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0x0, 0x0, 0x1fffe,
            )
        } else {
            // Nothing changed, so the previous output is kept.
            composer.skipToGroupEnd()
        }
    }
}
