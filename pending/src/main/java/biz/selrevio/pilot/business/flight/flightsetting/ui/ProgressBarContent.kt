/*
 * Private composable that adds no layout of its own and forwards all fourteen parameters,
 * unchanged and in the same order, to settingRow.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
private fun ProgressBarContent(
    modifier: Modifier,
    title: String,
    height: Float,
    markLineHeight: Float,
    contentColor: Color,
    backGroundColor: Color,
    progress: Int?,
    minProgress: Int,
    maxProgress: Int,
    startProgress: Int,
    endProgress: Int,
    showMarkLine: Boolean,
    isBig: Boolean,
    trim: Int,
) {
    // Arguments are passed by position, so settingRow's parameter order must match this list
    // exactly; reordering either side can silently swap values of the same type, such as the four
    // Int progress bounds.
    settingRow(
        modifier,
        title,
        height,
        markLineHeight,
        contentColor,
        backGroundColor,
        progress,
        minProgress,
        maxProgress,
        startProgress,
        endProgress,
        showMarkLine,
        isBig,
        trim
    )
}
