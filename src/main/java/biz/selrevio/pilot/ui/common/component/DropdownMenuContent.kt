package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.graphics.Shape

/**
 * Captures every argument of one dropdown call so it can be replayed later. Parameter order must
 * match w exactly, since several adjacent values share type Float or Long.
 */
fun DropdownMenuContent(
    expanded: Boolean,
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
        org.slf4j.helpers.w(
            expanded,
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
