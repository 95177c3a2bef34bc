/*
 * Draws the play-state icon through bb_2.a, showing ic_pause for COLLECT and ic_start_play for
 * every other PlayState, in line with TLogActionHandler calling onPause in COLLECT. tLogStage is
 * fixed at construction, so the icon changes only with a new instance.
 */
package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import biz.selrevio.core.flycontrol.controller.telemetry.PlayState
import com.reebot.unigcs.R
import ui.loadResourcePainter

class PlayPauseIcon(
    private val tLogStage: PlayState
) : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Skip when the composer reports that nothing changed
        if (p2 and 0xb == 2) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val modifier = q3_2.p(Modifier, 24)
        bb_2.a(
            loadResourcePainter(
                if (tLogStage == PlayState.COLLECT) R.drawable.ic_pause
                else R.drawable.ic_start_play,
                p1
            ),
            "",
            modifier,
            0L,
            p1,
            440,
            8
        )
    }
}
