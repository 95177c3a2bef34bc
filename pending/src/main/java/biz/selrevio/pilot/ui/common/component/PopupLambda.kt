package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

/**
 * All eleven arguments are held so a restart can call the popup again with exactly the same
 * values.
 */
fun PopupLambda(
    onDismissRequest: () -> Unit,
    gravity: AnchorPosition,
    offset: Long,
    padding: Float,
    elevation: Float,
    verticalSpace: Float,
    shape: Shape,
    color: Long,
    content: @Composable ColumnScope.() -> Unit,
): @Composable () -> Unit = {
        org.slf4j.helpers.g_2.x(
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
