/*
 * Renders the same state-to-drawable mapping as AiRecStateBadge, and reads the State so the icon
 * updates when it changes.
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
fun AiRecStateIcon(aiRecState: State<AiRecState>) {
    when (aiRecState.value) {
        // OFF and ON use Icon, which tints the drawable with the current content colour; the null
        // content descriptions give them no accessibility label.
        AiRecState.OFF -> {
            Icon(
                painterResource(R.drawable.ic_ai_rec_off), null
            )
        }

        AiRecState.ON -> {
            Icon(
                painterResource(R.drawable.ic_ai_rec_on), null,
            )
        }

        AiRecState.TRACKING -> {
            Image(
                painterResource(R.drawable.ic_ai_track), null,
            )
        }

        else -> {

        }
    }
}
