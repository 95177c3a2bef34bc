package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

fun IconSliderContent(
    value: Float,
    onValueChange: (Float) -> Unit,
    max: Float,
    icon: Painter,
    iconSize: Float,
    iconColor: Long,
    lineHeight: Float,
    lineColor: Long,
    lineWidth: Float,
    modifier: Modifier,
): @Composable () -> Unit = {
        org.slf4j.helpers.g_2.b0(value, onValueChange, max, icon, iconSize, iconColor, lineHeight, lineColor,
            lineWidth, modifier)
}
