/*
 * Captures the playback state, the timestamp range and the play, pause, slider and speed callbacks
 * so TelemetryPlaybackBar can be drawn later as a (Composer, Int) -> Unit. Each invocation uses
 * the values fixed at construction.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.core.flycontrol.controller.telemetry.PlayState
import common.TelemetryPlaybackBar

class TelemetryPlaybackBarContent(
    private val tLogStage: PlayState,
    private val currentTimestamp: Long,
    private val minTimestamp: Long,
    private val maxTimestamp: Long,
    private val speedMultiple: Int,
    private val isLoading: Boolean,
    private val onSliderChange: (Long) -> Unit,
    private val onPlay: () -> Unit,
    private val onPause: () -> Unit,
    private val onSpeedMultiple: (Int) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {

     override fun invoke(composer: Composer, changedFlags: Int) {
        // As in the other content wrappers, the incoming changedFlags is ignored. The captured
        // changed value, with bit 1 set, goes through updateChangedFlags.
        TelemetryPlaybackBar(
            tLogStage = tLogStage,
            currentTimestamp = currentTimestamp,
            minTimestamp = minTimestamp,
            maxTimestamp = maxTimestamp,
            speedMultiple = speedMultiple,
            isLoading = isLoading,
            onSliderChange = onSliderChange,
            onPlay = onPlay,
            onPause = onPause,
            onSpeedMultiple = onSpeedMultiple,
            composer = composer,
            changed = updateChangedFlags(changed or 1)
        )
    }
}
