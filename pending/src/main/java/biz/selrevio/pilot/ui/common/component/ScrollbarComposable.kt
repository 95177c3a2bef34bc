/*
 * Composable that passes the scroll state, the modifier, the minimum thumb height and the thumb
 * height in pixels unchanged to ScrollbarThumb.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ScrollbarComposable(
    scrollState: ScrollState,
    modifier: Modifier,
    minThumbHeight: Float,
    thumbHeightPx: Float
) {
    ScrollbarThumb(scrollState, modifier, minThumbHeight, thumbHeightPx)
}
