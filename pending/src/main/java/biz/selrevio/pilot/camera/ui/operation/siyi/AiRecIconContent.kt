package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.ui.screens.loadResourcePainter
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

class AiRecIconContent(
    private val aiRecState : State<AiRecState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed mask allows it and the composer is skipping; otherwise the
        // icon is redrawn from the current state.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Each branch opens and closes its own replaceable group, so the group structure stays
        // balanced whichever state is shown.
        when(aiRecState.value) {
            AiRecState.ON -> {
                composer.startReplaceableGroup(-778811035)
                Icon(loadResourcePainter(
                    R.drawable.ic_ai_rec_on,
                    composer
                ), null, modifier=null, tint=Color(0UL), composer, 56, 12)
                composer.endReplaceableGroup()
            }
            AiRecState.OFF -> {
                composer.startReplaceableGroup(-778811338)
                Icon(loadResourcePainter(
                    R.drawable.ic_ai_rec_off,
                    composer
                ), null, modifier=null, tint=Color(0UL), composer, 56, 12)
                composer.endReplaceableGroup()
            }
            AiRecState.TRACKING -> {
                composer.startReplaceableGroup(-778810727)
                // Tracking is drawn with Image rather than Icon, so no tint argument applies to
                // it.
                Image(loadResourcePainter(
                    R.drawable.ic_ai_track,
                    composer
                ), null, modifier=null, alignment=null, contentScale=null, alpha=0.0f, colorFilter=null, composer, 56, 124)
                composer.endReplaceableGroup()
            }
            else -> {
                composer.startReplaceableGroup(-778810443)
                composer.endReplaceableGroup()
            }
        }
    }
}
