package biz.selrevio.pilot.ui.common.component

import androidx.compose.material3.el
import androidx.compose.runtime.Composer

class TipTextContent(
    private val tip: String,
    private val dirty: Int,
) : (Composer, Int) -> Unit {
    /**
     * Renders tip as text; its changed flags are taken from bits of dirty shifted right by 3.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Skip recomposition when nothing has changed
        if ((flags and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        el.b(tip, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            (dirty shr 3) and 0xe, 0, 131070)
    }
}
