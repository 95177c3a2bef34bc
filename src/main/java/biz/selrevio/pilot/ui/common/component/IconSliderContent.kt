/*
 * Returns a composable lambda that forwards all ten slider arguments unchanged to
 * org.slf4j.helpers.b0. The arguments are captured when this function is called and reused on each
 * composition.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

fun IconSliderContent(
    value: Float,
    onValueChange: (Float) -> Unit,
    max: Float,
    icon: Painter,
    iconSize: Dp,
    iconColor: Color,
    lineHeight: Dp,
    lineColor: Color,
    lineWidth: Dp,
    modifier: Modifier,
): @Composable () -> Unit = {
        org.slf4j.helpers.b0(value, onValueChange, max, icon, iconSize, iconColor, lineHeight, lineColor,
            lineWidth, modifier)
}
