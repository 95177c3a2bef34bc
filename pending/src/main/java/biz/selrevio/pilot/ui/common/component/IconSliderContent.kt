package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

class IconSliderContent(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val max: Float,
    private val icon: Painter,
    private val iconSize: Float,
    private val iconColor: Long,
    private val lineHeight: Float,
    private val lineColor: Long,
    private val lineWidth: Float,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Replays the call with the arguments captured at construction, so a restart sees the same
        // values; the lowest bit of changed is always set.
        org.slf4j.helpers.g_2.b0(value, onValueChange, max, icon, iconSize, iconColor, lineHeight, lineColor,
            lineWidth, modifier, composer, androidx.compose.runtime.y_2.r(changed or 1), defaultFlags)
    }
}
