package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer

internal class ButtonLabelContent(
    private val text: String,
    private val dirty: Int
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the flags report no change and the composer allows skipping.
        if ((changed and 0b0101_0001) != 0b0001_0000 || !composer.skipping) {
            // Only bits 1–3 of dirty are passed on. For example, 0b10110 and 0xe gives 0b0110.
            el.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z_2.L(composer).o, composer, dirty and 0xe, 0, 65534
            )
        } else composer.skipToGroupEnd()
    }
}
