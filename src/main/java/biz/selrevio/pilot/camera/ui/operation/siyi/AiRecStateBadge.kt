/*
 * Shows one drawable chosen by the current AiRecState and recomposes whenever that State changes.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

@Composable
fun AiRecStateBadge(aiRecState: State<AiRecState>) {
    when (aiRecState.value) {
        AiRecState.OFF -> {
            Icon(
                painterResource(R.drawable.ic_ai_rec_off), null,
            )
        }

        AiRecState.ON -> {
            Icon(
                painterResource(R.drawable.ic_ai_rec_on), null
            )
        }

        // TRACKING uses Image rather than Icon, so its drawable keeps its own colours instead of
        // taking the content tint; any other state draws nothing.
        AiRecState.TRACKING -> {
            Image(
                painterResource(R.drawable.ic_ai_track), null
            )
        }

        else -> {

        }
    }
}
