/*
 * Returns composable content that picks an AI recognition icon from the current AiRecState,
 * reading the state each time the content runs.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.painterResource
import biz.selrevio.pilot.business.camera.viewmodels.AiRecState
import com.reebot.unigcs.R

fun AiRecIconContent5(
    aiRecState: State<AiRecState>,
): @Composable () -> Unit = {
    // Any state other than OFF, ON or TRACKING draws nothing.
    when (aiRecState.value) {
        // OFF and ON are drawn as Icon with no content description.
        AiRecState.OFF -> Icon(painterResource(R.drawable.ic_ai_rec_off), null)

        AiRecState.ON -> Icon(painterResource(R.drawable.ic_ai_rec_on), null)

        // Image draws the painter without the tint that Icon applies, so this drawable keeps its
        // own colors.
        AiRecState.TRACKING -> Image(painterResource(R.drawable.ic_ai_track), null)

        else -> {
        }
    }
}
