/*
 * Forwards every argument, in the same order, to PitchThrottleGauge and returns its result, so
 * this composable draws just what the gauge draws.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.PitchThrottleGauge

/**
 * Colors arrive as Long values and progress may be null; both pass through unchanged.
 */
@Composable
fun ProgressBarContent2(
    modifier: Modifier,
    title: String,
    width: Float,
    contentColor: Long,
    backGroundColor: Long,
    progress: Int?,
    minProgress: Int,
    maxProgress: Int,
    startProgress: Int,
    endProgress: Int,
    showMarkLine: Boolean,
    trim: Int,
    isReverse: Boolean
): Unit = PitchThrottleGauge(
    modifier,
    title,
    width,
    contentColor,
    backGroundColor,
    progress,
    minProgress,
    maxProgress,
    startProgress,
    endProgress,
    showMarkLine,
    trim,
    isReverse
)
