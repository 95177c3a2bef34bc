/*
 * Adds each drag delta to the shared panel offset and clamps each axis to the range from minus
 * half the icon size to the screen size minus half.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** 拖动时移动面板，位置夹紧在屏幕范围内。 */
class PanelDragHandler(
    private val iconSizePx: Float,
    private val screenWidthPx: Float,
    private val screenHeightPx: Float,
    private val panelOffset: MutableState<Offset>,
) : Function1<Offset, Unit> {
    override fun invoke(
        delta: Offset
     ) {
        // 留半个气泡可触达，放任意位置时至少还露一半气泡
        val x = (panelOffset.value.x + delta.x)
            .coerceIn(-iconSizePx * .5f, screenWidthPx - iconSizePx * .5f)
        val y = (panelOffset.value.y + delta.y)
            .coerceIn(-iconSizePx * .5f, screenHeightPx - iconSizePx * .5f)
        // Example: with iconSizePx 100 and screen width 1080, x at 1000 dragged by 60 clamps to
        // 1030.
        panelOffset.value = Offset(x, y)
    }
}
