package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.v4_2
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R
import ui.loadResourcePainter

class AiRecIconContent3(private val aiRecState: v4_2<AiRecState>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Any state other than OFF, ON or TRACKING reaches the empty branch and draws nothing.
        when (aiRecState.value) {
            AiRecState.OFF -> Icon(loadResourcePainter(id = R.drawable.ic_ai_rec_off), null)

            AiRecState.ON -> Icon(loadResourcePainter(id = R.drawable.ic_ai_rec_on), null)

            // Image, unlike Icon, applies no content-color tint, so the tracking drawable keeps
            // its own colors.
            AiRecState.TRACKING -> Image(
                painter = loadResourcePainter(id = R.drawable.ic_ai_track),
                contentDescription = null
            )

            else -> {
            }
        }
    }
}
