/*
 * Returns a composable lambda that, when run, forwards all nine arguments unchanged to
 * org.slf4j.helpers.x. The arguments are the dismiss callback, gravity, offset, padding,
 * elevation, vertical space, shape, color and column content. They are captured when PopupLambda
 * is called, and nothing is computed or changed along the way.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.graphics.Shape

fun PopupLambda(
    onDismissRequest: () -> Unit,
    gravity: AnchorPosition,
    offset: DpOffset,
    padding: Dp,
    elevation: Dp,
    verticalSpace: Dp,
    shape: Shape,
    color: Color,
    content: @Composable ColumnScope.() -> Unit,
): @Composable () -> Unit = {
        org.slf4j.helpers.x(
            onDismissRequest,
            gravity,
            offset,
            padding,
            elevation,
            verticalSpace,
            shape,
            color,
            content,
        )
}
