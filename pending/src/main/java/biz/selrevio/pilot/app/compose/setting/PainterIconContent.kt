package biz.selrevio.pilot.app.compose.setting

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

class PainterIconContent(
    private val painter: Painter,
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips only when the masked flags equal 2 and the composer is skipping; a null composer
        // throws only in that case.
        if ((changed and 0xb) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            Icon(painter = painter, contentDescription = "")
        }
    }
}
