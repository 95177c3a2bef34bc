package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.theme.AppTheme

/**
 * Written for the rebuild (missing from the first commit): the content of the anchored drop-down
 * popup (org.slf4j.helpers.x), set once on its ComposeView. In the app theme, the current
 * [content] sits in a column on [backgroundColor] with [shape], padded by [contentPadding] and no
 * wider than the screen less both margins ([totalMarginPx]); its measured size goes to
 * [contentSize], from which UpdateDropdownLayoutCoroutine places the popup. [startMargin] and
 * [endMargin] are the margins [totalMarginPx] was summed from.
 */
fun ThemedContent(
    endMargin: Dp,
    shape: Shape,
    backgroundColor: Color,
    startMargin: Dp,
    contentSize: MutableState<IntSize?>,
    totalMarginPx: Int,
    contentPadding: Dp,
    content: State<@Composable ColumnScope.() -> Unit>,
): @Composable () -> Unit = {
    AppTheme {
        val maxWidth = with(LocalDensity.current) {
            (LocalConfiguration.current.screenWidthDp.dp.roundToPx() - totalMarginPx).coerceAtLeast(0).toDp()
        }
        Column(
            modifier = Modifier
                .widthIn(max = maxWidth)
                .onSizeChanged { contentSize.value = it }
                .background(backgroundColor, shape)
                .padding(contentPadding),
        ) {
            content.value(this)
        }
    }
}
