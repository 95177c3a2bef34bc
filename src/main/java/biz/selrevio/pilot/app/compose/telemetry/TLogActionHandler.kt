/*
 * Routes a tap by the PlayState captured at construction. COLLECT calls onPause, while NO_PLAY,
 * PAUSE and COMPLETE call onPlay. PLAYING passes the read_t_log string and the context to m1_2.x,
 * and any other state does nothing.
 */
package biz.selrevio.pilot.app.compose.telemetry

import android.content.Context
import androidx.compose.foundation.text.m1_2
import biz.selrevio.core.flycontrol.controller.telemetry.PlayState
import com.reebot.unigcs.R

class TLogActionHandler(
    private val tLogStage: PlayState,
    private val onPause: () -> Unit,
    private val onPlay: () -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        when (tLogStage) {
            PlayState.COLLECT -> onPause()
            PlayState.NO_PLAY,
            PlayState.PAUSE,
            PlayState.COMPLETE -> onPlay()
            PlayState.PLAYING -> m1_2.x(
                context,
                R.string.read_t_log,
                context,
                0
            )
            else -> {}
        }
    }
}
