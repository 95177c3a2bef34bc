/*
 * Re-invokes SelectableIcon with the captured selection flag, callback and painter. index is
 * ignored, and changed goes through y_2.r with its lowest bit set, so 0 becomes 1.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.ui.screens.SelectableIcon

/**
 * Recomposes [SelectableIcon] with the captured arguments.
 */
class SelectableItemContent(
    private val selected: Boolean,
    private val onSelectedChange: (Boolean) -> Unit,
    private val painter: Painter,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        SelectableIcon(this.selected, this.onSelectedChange, this.painter, composer, androidx.compose.runtime.y_2.r(changed or 0x1))
    }
}
